/*
 * Sends a web page to the WeChat Moments timeline when run: the link, title, description and
 * thumbnail fixed at construction go into a WebPageShareConfig, whose message and scene fill a
 * SendMessageToWX request handed to the api.
 */
package unnamed;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/** Sends a web page (link, title, description, thumbnail) to the WeChat Moments timeline. */
public final class ShareUrlToMomentsTask implements Runnable {
    public final String url;
    public final String title;
    public final String description;
    public final Bitmap thumb;
    public final IWXAPI api;

    public ShareUrlToMomentsTask(String url, String title, String description, Bitmap thumb, IWXAPI api) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumb = thumb;
        this.api = api;
    }

    @Override
    public void run() {
        // A null url becomes an empty string before the builder sees it; timeline(true) is the one
        // difference from ShareUrlToFriendTask.
        WebPageShareConfig config = new WebPageShareConfig.Builder(AppContext.getContext(), url == null ? "" : url)
                .title(title).description(description).thumb(thumb).timeline(true).build();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is "webpage" plus the current milliseconds, so it can repeat when two
        // tasks run within one millisecond.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = config.toMediaMessage();
        req.scene = config.getScene();
        api.sendReq(req);
    }
}
