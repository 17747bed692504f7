package unnamed;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Sends a WeChat mini program to a chat: the web page opened where mini programs are not supported, its type
 * (0 release, 1 test, 2 preview), id and path, the title, description and picture.
 */
public final class ShareMiniProgramTask implements Runnable {
    public final String webpageUrl;
    public final int miniProgramType;
    public final String userName;
    public final String path;
    public final String title;
    public final String description;
    public final Bitmap image;
    public final IWXAPI api;

    public ShareMiniProgramTask(String webpageUrl, int miniProgramType, String userName, String path, String title,
            String description, Bitmap image, IWXAPI api) {
        this.webpageUrl = webpageUrl;
        this.miniProgramType = miniProgramType;
        this.userName = userName;
        this.path = path;
        this.title = title;
        this.description = description;
        this.image = image;
        this.api = api;
    }

    @Override
    public void run() {
        ShareParam param = new ShareParam(userName, path, miniProgramType, webpageUrl, title, description, image);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = param.toMediaMessage();
        req.scene = param.getScene();
        api.sendReq(req);
    }
}
