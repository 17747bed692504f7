package unnamed;

import android.text.TextUtils;

import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity;

/** When the coins have flown to the count, the share-able web page's trigger is called. */
public final class CoinAnimationEndAction implements CoinAnimationListener {
    private final GeneralShareWebAppActivity activity;
    private final String trigger;

    public CoinAnimationEndAction(GeneralShareWebAppActivity activity, String trigger) {
        this.activity = activity;
        this.trigger = trigger;
    }

    @Override
    public void onAnimationEnd() {
        if (!TextUtils.isEmpty(trigger) && activity.jsBridge != null) {
            activity.jsBridge.notifyWebView(trigger, null, null);
        }
    }
}
