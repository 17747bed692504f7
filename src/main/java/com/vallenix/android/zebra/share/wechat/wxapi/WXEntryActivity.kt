/*
 * Receives WeChat SDK callbacks for this app: each launch or new intent is handed to an IWXAPI
 * built from the configured app id, which calls back onReq or onResp. onResp turns the response
 * code into a ShareResult, delivers it under the response's transaction (the key WeChatSharable
 * registered), then finishes the activity. ActivityLoadTracker records the span from onCreate to
 * onResume.
 */
package com.vallenix.android.zebra.share.wechat.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.vallenix.android.zebra.shareinterface.ErrorType
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zebra.android.common.util.DeviceUtils
import unnamed.ActivityLoadTracker
import unnamed.ShareError
import unnamed.ShareResult
import unnamed.ShareResultCallbacks

/**
 * 微信分享结果接收
 */
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    private lateinit var weChatAppId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLoadTracker.recordStart(this)
        try {
            weChatAppId = DeviceUtils.getInstance().config.weChatAppId
        } catch (e: Exception) {
        } finally {
            // super.onCreate sits in finally, so the activity is still created when reading the
            // config throws.
            super.onCreate(savedInstanceState)
        }
        WXAPIFactory.createWXAPI(this, weChatAppId).handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent pointing at the newest launch before the new response is
        // dispatched in the same way as in onCreate.
        setIntent(intent)
        WXAPIFactory.createWXAPI(this, weChatAppId).handleIntent(intent, this)
    }

    /**
     * 微信发起的请求，不做处理
     */
    override fun onReq(req: BaseReq?) {

    }

    /**
     * 微信客户端返回到app端发送结果
     */
    override fun onResp(resp: BaseResp?) {
        /**
         * resp?.errCode
         * int ERR_OK = 0;
         * int ERR_AUTH_DENIED = -4;
         * int ERR_USER_CANCEL = -2;
         * int ERR_SENT_FAILED = -3;
         * int ERR_UNSUPPORT = -5;
         * int ERR_COMM = -1;
         */
        when (resp?.errCode) {
            // Every branch finishes the activity, which only relays the result back to the sharing
            // code.
            BaseResp.ErrCode.ERR_OK   -> {
                ShareResultCallbacks.deliver(resp.transaction, ShareResult.Success)
                finish()
            }
            // A user cancel is reported as Cancel rather than as a failure.
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                ShareResultCallbacks.deliver(resp.transaction, ShareResult.Cancel)
                finish()
            }
            BaseResp.ErrCode.ERR_SENT_FAILED -> {
                ShareResultCallbacks.deliver(resp.transaction,
                        ShareResult.Failure(ShareError(ErrorType.OTHER, resp.errStr)))
                finish()
            }
            // ERR_UNSUPPORT maps to UNSUPPORTED_VERSION, while ERR_SENT_FAILED above maps to
            // OTHER; both carry WeChat's errStr.
            BaseResp.ErrCode.ERR_UNSUPPORT -> {
                ShareResultCallbacks.deliver(resp.transaction,
                        ShareResult.Failure(ShareError(ErrorType.UNSUPPORTED_VERSION, resp.errStr)))
                finish()
            }
            else -> {
                // Every other code, including ERR_AUTH_DENIED, ERR_COMM and a null resp, is
                // delivered as Success under a possibly null transaction.
                ShareResultCallbacks.deliver(resp?.transaction, ShareResult.Success)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Pairs with recordStart in onCreate.
        ActivityLoadTracker.recordEnd(this)
    }

}
