// Stand-in for the WeChat app, a host the app reaches through the served WeChat SDK. WeChat is not
// rebuilt: it is not on this machine, so the SDK never hands it a request; this gives the answer WeChat
// sends back for one, as the intent WeChat starts the app's entry activity with (checksummed by the
// SDK's own function, so the SDK takes it). A payment is never made: WeChat answers it unpaid.
package com.tencent.mm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.channel.a.b
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayResp

object WeChatHost {
    const val PACKAGE = "com.tencent.mm"

    /** WeChat's answer to a share: the message was sent. */
    fun shareAnswer(req: SendMessageToWX.Req): SendMessageToWX.Resp = SendMessageToWX.Resp().apply {
        transaction = req.transaction
        errCode = BaseResp.ErrCode.ERR_OK
    }

    /**
     * WeChat's answer to a payment (the request's transaction and prepay id): not paid (the user
     * left the payment).
     */
    fun payAnswer(transaction: String?, prepayId: String?): PayResp = PayResp().apply {
        this.transaction = transaction
        this.prepayId = prepayId
        errCode = BaseResp.ErrCode.ERR_USER_CANCEL
    }

    /** The intent that hands the answer to the app's entry activity. */
    fun answerIntent(context: Context, entryActivity: Class<*>, resp: BaseResp): Intent {
        val content = "weixin://sendresp?appid=" + context.packageName
        val extras = Bundle()
        resp.toBundle(extras)
        return Intent(context, entryActivity).putExtras(extras)
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
            .putExtra("_mmessage_appPackage", PACKAGE)
            .putExtra("_mmessage_checksum", b.a(content, Build.SDK_INT, PACKAGE))
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_wxapi_command_type", resp.type)
    }
}
