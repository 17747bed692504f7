package unnamed;

import com.vallenix.android.zebraenglish.web.ShareBitmapCallback;

import kotlin.Unit;

/** Whether the share-able web page's capture was saved to the gallery: the page's share trigger is told. */
public final class ShareCompletionListener implements SaveImageCallback {
    private final ShareBitmapCallback callback;

    public ShareCompletionListener(ShareBitmapCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public Unit invoke(Boolean saved) {
        callback.activity.shareTriggerPending = false;
        callback.activity.sendShareResult(saved);
        return Unit.INSTANCE;
    }
}
