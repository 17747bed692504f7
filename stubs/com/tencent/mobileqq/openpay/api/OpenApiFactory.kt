// Stand-in for the QQ wallet open API (not served). Payment is not rebuilt: QQ is not on this machine,
// so the API reports that QQ wallet payment is unavailable, and an answer handed to it (handleIntent)
// goes to the listener only where it carries a response.
package com.tencent.mobileqq.openpay.api

import android.content.Context
import android.content.Intent
import com.tencent.mobileqq.openpay.data.base.BaseResponse

interface IOpenApiListener {
    fun onOpenResponse(response: BaseResponse)
}

interface IOpenApi {
    fun handleIntent(intent: Intent?, listener: IOpenApiListener): Boolean
    fun isMobileQQInstalled(): Boolean
    fun isMobileQQSupportApi(api: String): Boolean
}

object OpenApiFactory {
    @JvmStatic
    fun getInstance(context: Context, appId: String): IOpenApi = object : IOpenApi {
        override fun handleIntent(intent: Intent?, listener: IOpenApiListener): Boolean {
            val code = intent?.getIntExtra(BaseResponse.EXTRA_RET_CODE, Int.MIN_VALUE) ?: Int.MIN_VALUE
            if (code == Int.MIN_VALUE) return false
            listener.onOpenResponse(BaseResponse(code, intent?.getStringExtra(BaseResponse.EXTRA_RET_MSG)))
            return true
        }

        override fun isMobileQQInstalled() = false

        override fun isMobileQQSupportApi(api: String) = false
    }
}
