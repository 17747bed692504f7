/*
 * Sends a WeChat subscribe-message request through the WeChat open SDK, or reports why it cannot
 * to a failure callback as a short reason string. subscribe checks in turn for a context, a high
 * enough WeChat API level, an installed WeChat and non-null parameters before building and sending
 * the request; no success callback is made here. All callers share INSTANCE and the static
 * pendingCallback.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.zebraenglish.web.subscribemsg.SubscribeMsgParams;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zebra.android.common.util.DeviceUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WeChatSubscribeHandler implements SubscribeMsgHandler {

    @Nullable
    public static SubscribeMsgHandler.FailureCallback pendingCallback;

    @NotNull
    public static final WeChatSubscribeHandler INSTANCE = new WeChatSubscribeHandler();

    @Override
    public final void subscribe(@Nullable final Context context, @Nullable SubscribeMsgParams subscribeMsgParams, @Nullable SubscribeMsgHandler.FailureCallback failureCallback) {
        // The later failure paths read the callback from pendingCallback, which stays set after
        // the call returns.
        pendingCallback = failureCallback;
        // A null context fails at once through the argument callback, before any SDK object is
        // created.
        if (context == null) {
            if (failureCallback != null) {
                failureCallback.onFailure("param invalid");
            }
            return;
        }
        // A new API object is created and registered with the build's WeChat app id on every call.
        String appId = DeviceUtils.getAppEnv().getWeChatAppId();
        final IWXAPI iwxapiCreateWXAPI = WXAPIFactory.createWXAPI(context, appId, true);
        iwxapiCreateWXAPI.registerApp(appId);
        // Minimum WeChat API level that supports subscribe messages.
        if (iwxapiCreateWXAPI.getWXAppSupportAPI() < 620756998) {
            SubscribeMsgHandler.FailureCallback failureCallback2 = pendingCallback;
            if (failureCallback2 != null) {
                failureCallback2.onFailure("sdk not support");
                return;
            }
            return;
        }
        if (!iwxapiCreateWXAPI.isWXAppInstalled()) {
            SubscribeMsgHandler.FailureCallback failureCallback3 = pendingCallback;
            if (failureCallback3 != null) {
                failureCallback3.onFailure("wechat not install");
                return;
            }
            return;
        }
        // Parameters are checked last, so a null subscribeMsgParams still creates and registers an
        // API object first.
        if (subscribeMsgParams == null) {
            SubscribeMsgHandler.FailureCallback failureCallback4 = pendingCallback;
            if (failureCallback4 != null) {
                failureCallback4.onFailure("param invalid");
                return;
            }
            return;
        }
        try {
            final SubscribeMessage.Req req = new SubscribeMessage.Req();
            // The template ID is fixed; scene and reserved come from the parameters and keep the
            // request's defaults when null.
            req.templateID = "YOUR_WECHAT_TEMPLATE_ID";
            Number scene = subscribeMsgParams.getScene();
            if (scene != null) {
                req.scene = scene.intValue();
            }
            String reserved = subscribeMsgParams.getReserved();
            if (reserved != null) {
                req.reserved = reserved;
            }
            iwxapiCreateWXAPI.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
            SubscribeMsgHandler.FailureCallback failureCallback5 = pendingCallback;
            if (failureCallback5 != null) {
                failureCallback5.onFailure("param invalid");
            }
            TreeLogger.LogTag logger = TreeLogger.instance;
            logger.tag("subscribeMsg");
            logger.e(e);
        }
    }
}
