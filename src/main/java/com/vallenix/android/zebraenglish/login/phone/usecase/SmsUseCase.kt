/*
 * Requests an SMS verification code for a phone number and shows the result through LiveData
 * fields. tryRequestSms and retrySms record the scope and phone, then call requestSms. requestSms
 * checks the network, encrypts the number and calls the verifier service. On success, or on HTTP
 * 403, startTicker runs a 60-second countdown and records which number it belongs to. Both
 * tryRequestSms and retrySms read phoneCodeInfo, lastPhone, tickerJob and retrying. retrySms
 * depends on an earlier tryRequestSms having set phoneCodeInfo. onCleared stops the countdown.
 */
package com.vallenix.android.zebraenglish.login.phone.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.vallenix.android.zebraenglish.account.VerifierApi
import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.android.zebraenglish.login.phone.country.code.PhoneCodeInfo
import com.vallenix.android.zebraenglish.util.sendWithExtras
import com.zebra.android.ui.ToastType
import com.zebra.android.ui.ZToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.await
import unnamed.EncodeUtils
import unnamed.Forest
import unnamed.TreeLogger
import unnamed.NetworkTools
import unnamed.R
import unnamed.RedeemCodeEncryptor
import unnamed.SingleEventLiveData
import unnamed.SmsCodeUseCase
import unnamed.flag

class SmsUseCase : SmsCodeUseCase {

    private val _loading = SingleEventLiveData<Boolean>()
    override val loading: SingleEventLiveData<Boolean>
        get() = _loading

    private val _countdown = MutableLiveData<Int?>()
    override val countdown: LiveData<Int?>
        get() = _countdown

    private val _resendEnabled = MutableLiveData<Boolean>()
    override val resendEnabled: LiveData<Boolean>
        get() = _resendEnabled

    private val _phoneCodeLiveData = MutableLiveData<PhoneCodeInfo?>()
    override val phoneCodeLiveData: LiveData<PhoneCodeInfo?>
        get() = _phoneCodeLiveData

    private var scope: CoroutineScope? = null

    private var phoneCodeInfo: PhoneCodeInfo? = null
    private var lastPhone: String? = null
    private var tickerJob: Job? = null
    private var retrying = false

    private val logger: Forest
        get() = TreeLogger.instance.tag("SmsUseCase")

    /**
     * Joins "+", the country code and the phone number; for example, countryCode 1 and phone
     * 5550100 give "+15550100". Before any phoneCodeInfo is set, it gives an empty string.
     */
    private val fullPhone: String
        get() = phoneCodeInfo?.run {
            "+$countryCode$phone"
        } ?: ""

    override fun tryRequestSms(phoneCodeInfo: PhoneCodeInfo, scope: CoroutineScope) {
        this.scope = scope
        this.phoneCodeInfo = phoneCodeInfo
        // If the number matches the one being counted down and that countdown is still running, no
        // new SMS is requested; the info is only posted again so the UI can move on.
        if (fullPhone == lastPhone && tickerJob?.isActive == true) {
            _phoneCodeLiveData.postValue(phoneCodeInfo)
        } else {
            // Reset so this request is logged as a first attempt, and so startTicker posts
            // phoneCodeLiveData rather than resendEnabled.
            retrying = false
            scope.launch {
                requestSms(fullPhone)
            }
        }
    }

    /**
     * Sends to the number kept from the last tryRequestSms; without one, fullPhone is an empty
     * string.
     */
    override fun retrySms(scope: CoroutineScope) {
        this.scope = scope
        retrying = true
        scope.launch { requestSms(fullPhone) }
    }

    private suspend fun requestSms(phone: String) {
        // Returns before loading is posted, so the loading flag is never turned on for this case.
        if (!NetworkTools.isNetworkAvailable()) {
            logger.debug("no network")
            ZToast.showResourceText(R.string.zebra_common_network_not_available)
            SlsClog.logEventToCategory(
                "account/requestSms",
                "success" to "0",
                "retry" to retrying.flag(),
                "code" to "-1001",
                "reason" to "no network"
            )
            return
        }
        _loading.postValue(true)

        // the phone number is encoded twice before it is encrypted
        val encodedPhone = EncodeUtils.encode(phone)
        // Any exception from encoding or encryption becomes null and is logged with code -1002
        // below.
        val encryptedPhone = runCatching {
            RedeemCodeEncryptor.encrypt(EncodeUtils.encode(encodedPhone))
        }.getOrElse {
            TreeLogger.instance.error(it, "encrypt failed: ")
            null
        }

        if (encryptedPhone == null) {
            _loading.postValue(false)
            SlsClog.logEventToCategory(
                "account/requestSms",
                "success" to "0",
                "retry" to retrying.flag(),
                "code" to "-1002",
                "reason" to "encrypt failed"
            )
            return
        }

        runCatching {
            // If verifierService is null, the resulting exception is caught here and ends up in
            // the unknown-error branch.
            VerifierApi.verifierService!!.getVericode(encryptedPhone).await()
        }.onSuccess {
            _loading.postValue(false)
            logger.debug("onSuccess")
            startTicker()
            SlsClog.logEventToCategory(
                "account/requestSms",
                "success" to true.flag(),
                "retry" to retrying.flag(),
                "code" to "200"
            )
        }.onFailure {
            _loading.postValue(false)
            logger.debug("onFailed")
            when (it) {
                is HttpException -> {
                    when (it.code()) {
                        400 -> {
                            logger.debug("onBadPhoneNumber")
                            ZToast.showWithDefaults("手机号码格式不正确")
                        }
                        // A 403 still starts the countdown, so the user has to wait before
                        // resending.
                        403 -> {
                            logger.debug("onTooManyRequests")
                            startTicker()
                        }
                        else -> {
                            logger.debug("fail code: ${it.code()}")
                            ZToast.showWithDefaults("获取验证码失败")
                        }
                    }
                    SlsClog.logEventToCategory(
                        "account/requestSms",
                        "success" to "0",
                        "retry" to retrying.flag(),
                        "code" to it.code().toString(),
                        "reason" to (it.message() ?: "")
                    )
                }
                else -> {
                    logger.error(it, "unknown error: ")
                    ZToast.showWithDefaults("网络异常，请稍后重试")
                    SlsClog.logEventToCategory(
                        "account/requestSms",
                        "success" to "0",
                        "retry" to retrying.flag(),
                        "code" to "-1",
                        "reason" to (it.message ?: "")
                    )
                }
            }
        }
    }

    private fun startTicker() {
        "/event/userGetSmsCode".sendWithExtras()
        ZToast.showWithType("已发送短信验证码", ToastType.SUCCESS)
        // The number is copied now, so lastPhone names the number this countdown was started for.
        val fullPhone = fullPhone
        // Cancelling the previous job keeps only one countdown posting values.
        tickerJob?.cancel()
        lastPhone = fullPhone
        // If no scope has been stored, tickerJob becomes null, and the check in tryRequestSms then
        // treats the countdown as finished.
        tickerJob = scope?.launch {
            // Posts 61 values, from 60 down to 0, with a one-second delay after each one except 0.
            // That makes about 60 seconds, and the job stays active until 0 has been posted.
            for (t in 60 downTo 0) {
                _countdown.postValue(t)
                if (t > 0) {
                    delay(1000)
                }
            }
        }
        // A retry only re-enables the resend control; a first request posts the phone info so the
        // UI can move to the next step.
        if (retrying) {
            _resendEnabled.postValue(true)
        } else {
            _phoneCodeLiveData.postValue(phoneCodeInfo)
        }
    }

    /**
     * Only the job is stopped; countdown keeps the last value it posted.
     */
    override fun onCleared() {
        tickerJob?.cancel()
        tickerJob = null
    }
}
