/*
 * Turns the raw phone, verification code and device token into encrypted form fields, then passes
 * them to AccountApi's login builders or to the configured trial-register call. buildLoginCall and
 * buildTrialRegisterCall wrap the Retrofit Call in ApiCall, while loginCall returns the bare Call
 * and takes the target user from its caller. Failures are logged under the Account tag and do not
 * stop the request. When an input is null or parseOrReport returns null, an empty string is sent
 * in its place.
 */
package com.vallenix.android.zebraenglish.account

import com.vallenix.android.network.data.ApiCall
import com.zebra.android.common.model.User
import com.zebra.android.service.account.AccountConfigManager
import com.zebra.lib.log.tags.BizTag
import retrofit2.Call
import unnamed.BizLoggable
import unnamed.CacheStore
import unnamed.EncodeUtils
import unnamed.LogFactory
import unnamed.LogTag
import unnamed.RedeemCodeEncryptor

object AccountApiCaller: BizLoggable {
    override val bizTag: LogTag
        get() = BizTag.Account

    @JvmStatic
    fun buildLoginCall(phone: String?, verification: String?, loginForPotter: Boolean) : ApiCall<User> {
        val verificationEncrypted: String = verification?.let { RedeemCodeEncryptor.parseOrReport(it) { e -> LogFactory.logger(BizTag.Account).error(e, "buildLoginCall verification encrypt failed") } }?: ""
        // The phone goes through EncodeUtils.encode before parseOrReport, but the verification
        // does not. loginCall repeats this order and should stay the same.
        val phoneEncrypted: String = phone?.let { RedeemCodeEncryptor.parseOrReport(EncodeUtils.encode(it)) { e -> LogFactory.logger(BizTag.Account).error(e, "buildLoginCall phone encrypt failed") } }?: ""
        // If loginForPotter is true, the request goes to /accounts/android/login. Otherwise it
        // goes to the trial login path.
        return if (loginForPotter) {
            // The target user id is read from the subUserId entry of the "SubUser" cache store,
            // not from a parameter.
            ApiCall(AccountApi.AccountService.LoginCalls.buildLoginForPotter(AccountApi.service, phoneEncrypted, verificationEncrypted, CacheStore.getStore("SubUser", null).getInt(0, "subUserId")))
        }
        else {
            ApiCall(AccountApi.AccountService.LoginCalls.buildLogin(AccountApi.service, phoneEncrypted, verificationEncrypted, CacheStore.getStore("SubUser", null).getInt(0, "subUserId")))
        }
    }

    @JvmStatic
    fun buildTrialRegisterCall(deviceToken: String?) : ApiCall<User> {
        // deviceToken goes to parseOrReport without a null check, unlike the login inputs.
        val tokenEncrypted = RedeemCodeEncryptor.parseOrReport(deviceToken) { e -> LogFactory.logger(BizTag.Account).error(e, "buildTrialRegisterCall encrypt failed") }?: ""
        // The call is built through AccountConfigManager's loginHelperConfig, not
        // AccountApi.service, so that config decides which endpoint is hit.
        return ApiCall(AccountConfigManager.getConfig().loginHelperConfig.trialRegister(tokenEncrypted))
    }

    @JvmStatic
    fun loginCall(targetUserId: Int, phone: String?, verification: String?, loginForPotter: Boolean) : Call<User> {
        val verificationEncrypted: String = verification?.let { RedeemCodeEncryptor.parseOrReport(it) { e -> LogFactory.logger(BizTag.Account).error(e, "buildLoginCall verification encrypt failed") } }?: ""
        val phoneEncrypted: String = phone?.let { RedeemCodeEncryptor.parseOrReport(EncodeUtils.encode(it)) { e -> LogFactory.logger(BizTag.Account).error(e, "buildLoginCall phone encrypt failed") } }?: ""
        return if (loginForPotter) {
            AccountApi.AccountService.LoginCalls.buildLoginForPotter(AccountApi.service, phoneEncrypted, verificationEncrypted, targetUserId)
        }
        else {
            AccountApi.AccountService.LoginCalls.buildLogin(AccountApi.service, phoneEncrypted, verificationEncrypted, targetUserId)
        }
    }
}
