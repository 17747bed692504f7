package unnamed;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/** Builds the messages of WeChat shares: a picture as such, and the message around any media object. */
public final class WeChatShareHelper {
    /** Starts the transaction id of a picture share. */
    public static final String transactionPrefix = "img";

    private WeChatShareHelper() {
    }

    /** Whether the picture can go as a small picture message (WeChat at the level that takes the picture's bytes). */
    public static boolean isShareSupported(IWXAPI api) {
        return api.getWXAppSupportAPI() >= WeChatShareUtils.TIMELINE_SUPPORT_API;
    }

    /** A chat request carrying the picture (scaled to 1080 px at most) and a 304 px thumbnail; null without a picture. */
    public static SendMessageToWX.Req buildImageRequest(Bitmap bitmap, String description) {
        if (bitmap == null) {
            return null;
        }
        WXImageObject image = new WXImageObject(BitmapUtils.scaleDown(bitmap, 1080, 1080));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transactionPrefix + System.currentTimeMillis();
        req.message = buildMessage(null, description, BitmapUtils.scaleDown(bitmap, 304, 304), image);
        return req;
    }

    public static WXMediaMessage buildMessage(String title, String description, Bitmap thumb, WXMediaMessage.IMediaObject media) {
        WXMediaMessage msg = new WXMediaMessage(media);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }
        return msg;
    }
}
