package unnamed;

import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity;

/** Passes the events of the share-able web page's "CommonWebView" object to the page. */
public final class CommonWebEventHandler {
    public final GeneralShareWebAppActivity activity;

    public CommonWebEventHandler(GeneralShareWebAppActivity activity) {
        this.activity = activity;
    }
}
