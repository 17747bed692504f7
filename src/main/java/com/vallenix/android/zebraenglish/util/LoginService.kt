/*
 * Implements the login hooks by handing each request to a call builder and a callback. The
 * phone-code login sets LoginHelper.enabled before its call, and TrialLoginCallback reads that
 * flag to decide whether to show toasts. The cookie-expiry check runs at most once per day per
 * user id. The share login runs on the activity's lifecycle scope and reuses the "subUserId" value
 * that a successful login stores.
 */
package com.vallenix.android.zebraenglish.util

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.network.data.ApiCall
import com.vallenix.android.zebraenglish.account.AccountApi
import com.vallenix.android.zebraenglish.account.AccountApiCaller
import com.vallenix.android.zebraenglish.activity.portal.WelcomeTrialRegisterCallback
import androidx.activity.ComponentActivity
import com.zebra.android.common.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.CacheStore
import unnamed.GlobalIdProvider
import unnamed.LoggerManager
import unnamed.LoginCookieCheckCallback
import unnamed.LoginHelperCaller
import unnamed.LoadingDialogHost
import unnamed.ShareLoginInfo
import unnamed.TrialLoginListener
import unnamed.TrialRegisterCallback
import unnamed.UserManager
import java.util.Date

object LoginService : LoginHelperCaller {
    override fun onUserLogin(user: User) {
        LoginHelper.doAfterLogin(user)
    }

    override fun checkLoginCookieExpire2() {
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginHelper.logger.info("has not login")
            return
        }

        // The key is per user id, so each account on the device gets its own daily gate. For
        // example, user 42 uses "check.cookie.today.42". This method only reads the stored date
        // and never writes it.
        val today = LoginHelper.dateFormat.format(Date())
        val key = "check.cookie.today." + UserManager.getInstance().getUser().id

        if (TextUtils.equals(today, LoggerManager.getInstance().getString(key, ""))) { // check if checked today
            LoginHelper.logger.info("hasCheckCookie")
            return
        }

        val call = ApiCall(
            AccountApi.service.checkLoginCookieExpire()
        )
        call.execute(null, LoginCookieCheckCallback())
    }


    override fun trialLogin(
        owner: LoadingDialogHost?,
        countryCode: Int,
        phone: String,
        vericode: String,
        source: Int,
        listener: TrialLoginListener?,
        hs: Boolean
    ) {
        // This is set before the call starts so that the callback's decision to skip toasts uses
        // this login's hs value.
        LoginHelper.enabled = hs
        // For example, country code 1 with phone "5551234" becomes "1+5551234".
        val newPhone: String = "$countryCode+$phone"
        "/event/userTrialLogin".sendWithExtras()
        val call: ApiCall<User> =
            AccountApiCaller.buildLoginCall(newPhone, vericode, hs)
        // The callback gets the raw country code and phone, not newPhone, and saves them into
        // UserManager on success.
        call.execute(owner, TrialLoginCallback(listener, countryCode, phone, owner, source))
    }

    override fun trialRegister(callback: WelcomeTrialRegisterCallback?) {
        // The code is built from the device id and the current millis, so repeated registrations
        // get different codes. For example, device id 7 at time 1000 gives "ape-7-1000".
        val vericode = String.format(
            "ape-%d-%d",
            GlobalIdProvider.deviceId,
            System.currentTimeMillis()
        )
        LoginHelper.logger.info("trialRegister:%s", vericode)
        val clearData: () -> Unit = LoginHelperTrialRegisterOnEnd
        AccountApiCaller.buildTrialRegisterCall(vericode).execute(null,TrialRegisterCallback(callback,clearData))
    }

    override fun loginFromShare(
        activity: ComponentActivity?,
        countryCode: Int,
        phone: String,
        vericode: String,
        shareInfo: ShareLoginInfo?,
        hs: Boolean
    ) {
        // Defaults to 0 when nothing is stored. A successful TrialLoginCallback writes this value.
        val subUserId =
            CacheStore.of("SubUser", null).getInt(0, "subUserId")
        // A null activity throws here, before any event or coroutine starts.
        val lifecycleScope = activity!!.lifecycleScope
        val newPhone: String = "$countryCode+$phone"
        "/event/userTrialLogin".sendWithExtras()
        // With Main.immediate, the block starts at once when already on the main thread. The job
        // is cancelled with the activity's lifecycle. The -1 argument takes the place of
        // trialLogin's source.
        lifecycleScope.launch(
            Dispatchers.Main.immediate,
            block = LoginDoLogin3Block(activity,shareInfo,countryCode,phone,-1,newPhone, vericode,hs, subUserId)
        )
    }
}
