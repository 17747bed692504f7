package unnamed;

import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity;

/** Tells the share-able web page's "CommonWebView" object when the page comes to the front or goes to the back. */
public final class CommonWebLifecycleHandler {
    public final GeneralShareWebAppActivity activity;

    public CommonWebLifecycleHandler(GeneralShareWebAppActivity activity) {
        this.activity = activity;
    }
}
