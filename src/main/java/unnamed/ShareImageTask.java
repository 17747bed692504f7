/*
 * Sends a bitmap with a description to WeChat through the given API when run. If the helper
 * reports sharing supported, a request built by the helper goes to a chat session, and nothing is
 * sent when none is built; otherwise a request is built here with a 304 by 304 scaled-down
 * thumbnail and a time-based transaction id.
 */
package unnamed;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 分享纯图片到微信
 */
public final class ShareImageTask implements Runnable {
    public final IWXAPI api;
    public final Bitmap bitmap;
    public final String description;

    public ShareImageTask(IWXAPI api, Bitmap bitmap, String description) {
        this.api = api;
        this.bitmap = bitmap;
        this.description = description;
    }

    @Override
    public void run() {
        if (WeChatShareHelper.isShareSupported(api)) {
            SendMessageToWX.Req req = WeChatShareHelper.buildImageRequest(bitmap, description);
            if (req != null) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
            return;
        }
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = WeChatShareHelper.buildMessage(null, description, BitmapUtils.scaleDown(bitmap, 304, 304), imageObject);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WeChatShareHelper.transactionPrefix + System.currentTimeMillis();
        req.message = msg;
        // The chat session scene is set only when the reported API level reaches this threshold;
        // below it the request keeps its default scene.
        if (api.getWXAppSupportAPI() >= 553779201) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
    }
}
