/*
 * Deferred action that holds a ZebraWebViewClient and a URL. When it is invoked as a Kotlin
 * Function0, it starts an ACTION_VIEW intent for that URL from the client's host activity and
 * returns Unit.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.vallenix.android.zebraenglish.web.BaseWebAppActivity;

import kotlin.jvm.functions.Function0;

public final class WebViewClientOpenUrlAction implements Function0 {

    public final ZebraWebViewClient client;

    public final String url;

    public WebViewClientOpenUrlAction(ZebraWebViewClient zebraWebViewClient, String str) {
        this.client = zebraWebViewClient;
        this.url = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ZebraWebViewClient this$0 = this.client;
        // getClass() throws NullPointerException when client is null, before any intent is built.
        this$0.getClass();
        // Uri.parse does not validate the string. startActivity throws ActivityNotFoundException
        // when no app can view the URI.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
        ((BaseWebAppActivity) this$0.host.activity).startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
