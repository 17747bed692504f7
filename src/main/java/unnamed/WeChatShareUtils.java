package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zebra.service.share.AppTransitionAlert;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The share service's WeChat tools: the WeChat API, whether WeChat and
 * its Moments are there, and sharing a web page, a picture or a mini program. Each share checks that WeChat is
 * installed and runs once AppTransitionAlert lets the user leave the app; otherwise nothing is sent.
 */
public final class WeChatShareUtils implements WeChatShare {
    @NotNull
    public static final WeChatShareUtils DEFAULT = new WeChatShareUtils();

    /** The WeChat level from which Moments (the timeline) can be shared to. */
    static final int TIMELINE_SUPPORT_API = 553779201;

    @Override
    @NotNull
    public IWXAPI createWxApi(@Nullable Activity activity, @Nullable String appId) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, appId);
        // Either returns a non-null api or throws.
        NullChecks.checkNotNullExpressionValue(iwxapi, "createWXAPI(...)");
        return iwxapi;
    }

    @Override
    public boolean isWeChatInstalled(@Nullable FragmentActivity fragmentActivity) {
        return WXAPIFactory.createWXAPI(fragmentActivity, "").isWXAppInstalled();
    }

    @Override
    public boolean isTimelineSupported(@Nullable FragmentActivity fragmentActivity) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(fragmentActivity, "");
        return iwxapi.isWXAppInstalled() && iwxapi.getWXAppSupportAPI() >= TIMELINE_SUPPORT_API;
    }

    @Override
    public void shareWebPage(@Nullable String url, @Nullable Bitmap bitmap, @Nullable String title, @Nullable String description) {
        IWXAPI iwxapi = WeChatApiHolder.getApi();
        if (iwxapi.isWXAppInstalled()) {
            AppTransitionAlert.INSTANCE.confirmAppTransition(new ShareUrlToFriendTask(url, title, description, bitmap, iwxapi));
        }
    }

    @Override
    public void shareWebPageToTimeline(@Nullable String url, @Nullable Bitmap bitmap, @Nullable String title, @Nullable String description) {
        IWXAPI iwxapi = WeChatApiHolder.getApi();
        // Same installed-and-level condition as isTimelineSupported. Otherwise nothing
        // happens and the caller gets no signal.
        if (iwxapi.isWXAppInstalled() && iwxapi.getWXAppSupportAPI() >= TIMELINE_SUPPORT_API) {
            AppTransitionAlert.INSTANCE.confirmAppTransition(new ShareUrlToMomentsTask(url, title, description, bitmap, iwxapi));
        }
    }

    @Override
    public void shareImage(@NotNull Bitmap bitmap, @Nullable String description) {
        // When the app is not installed this returns silently. Otherwise the share runs only once
        // AppTransitionAlert lets it.
        NullChecks.checkNotNullParameter(bitmap, "bitmap");
        IWXAPI iwxapi = WeChatApiHolder.getApi();
        if (iwxapi.isWXAppInstalled()) {
            AppTransitionAlert.INSTANCE.confirmAppTransition(new ShareImageTask(iwxapi, bitmap, description));
        }
    }

    /** The picture to the Moments timeline, under the same conditions as a web page to the timeline. */
    @Override
    public void shareImageToTimeline(@NotNull Bitmap bitmap, @Nullable String description) {
        IWXAPI iwxapi = WeChatApiHolder.getApi();
        if (iwxapi.isWXAppInstalled() && iwxapi.getWXAppSupportAPI() >= TIMELINE_SUPPORT_API) {
            AppTransitionAlert.INSTANCE.confirmAppTransition(() -> {
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = WeChatShareHelper.transactionPrefix + System.currentTimeMillis();
                req.message = WeChatShareHelper.buildMessage(null, description, BitmapUtils.scaleDown(bitmap, 304, 304),
                        new WXImageObject(bitmap));
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                iwxapi.sendReq(req);
            });
        }
    }

    @Override
    public boolean shareMiniProgram(@Nullable String webpageUrl, int miniProgramType, @Nullable String userName, @Nullable String title, @Nullable String description,
            @Nullable String path, @Nullable Bitmap bitmap) {
        IWXAPI iwxapi = WeChatApiHolder.getApi();
        boolean shared;
        if (!iwxapi.isWXAppInstalled()) {
            shared = false;
        } else {
            // path goes in the fourth slot, ahead of title and description. That slot is the one
            // shareWorkMiniProgram fills with its own str.
            AppTransitionAlert.INSTANCE.confirmAppTransition(new ShareMiniProgramTask(webpageUrl, miniProgramType, userName, path, title, description, bitmap, iwxapi));
            shared = true;
        }
        return shared;
    }
}
