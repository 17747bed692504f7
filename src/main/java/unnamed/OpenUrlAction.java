/*
 * Callback that hands a URL to whichever activity handles ACTION_VIEW, starting it from the page
 * client's activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.vallenix.android.zebraenglish.web.BaseWebAppActivity;

import kotlin.jvm.functions.Function0;

public final class OpenUrlAction implements Function0 {
    public final BaseWebAppActivity.PageClient pageClient;
    public final String url;

    public OpenUrlAction(BaseWebAppActivity.PageClient pageClient, String url) {
        this.pageClient = pageClient;
        this.url = url;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BaseWebAppActivity.PageClient pageClient = this.pageClient;
        // Uri.parse does not validate; if no activity handles the URI, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        pageClient.getActivity().startActivity(intent);
        // Returns Unit because Function0 must return a value.
        return kotlin.Unit.INSTANCE;
    }
}
