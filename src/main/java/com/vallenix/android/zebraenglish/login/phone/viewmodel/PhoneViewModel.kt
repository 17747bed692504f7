/*
 * Backs the phone-number login screen. It holds the selected country code and the typed number,
 * and exposes LiveData flags for validity, loading, the agreement tip and the country-region list.
 * initFromAccount seeds the fields from the account, onPhoneChanged re-checks each edit, and
 * onClickVerifyCode validates the number before handing it to the injected SmsCodeUseCase.
 * openCountryCodeDialog loads the region list from a local cache, falling back to a network fetch
 * whose result it then caches, and setCountryCode applies the user's choice.
 */
package com.vallenix.android.zebraenglish.login.phone.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.android.zebra.viewmodel.ViewModelEmitter
import com.vallenix.android.zebraenglish.account.LoginFrogUtil
import com.vallenix.android.zebraenglish.authlogin.activity.AuthLoginHelper
import com.vallenix.android.zebraenglish.frog.FrogEventLogger
import com.vallenix.android.zebraenglish.login.country.data.CountryRegionData
import com.vallenix.android.zebraenglish.login.phone.country.code.CountryRegionVo
import com.vallenix.android.zebraenglish.login.phone.country.code.PhoneCodeInfo
import com.vallenix.android.zebraenglish.login.phone.usecase.CountryRegionUseCase
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.ui.ZToast
import com.zebra.service.account.AccountServiceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CountryRegionCache
import unnamed.HostValidator
import unnamed.JsonUtils
import unnamed.TreeLogger
import unnamed.SmsCodeUseCase
import unnamed.trackUrlWithDefaultTime

/**
 * Implements SmsCodeUseCase by forwarding every interface member to smsUseCase, so the view model
 * can stand in wherever that use case is expected.
 */
class PhoneViewModel(
    val smsUseCase: SmsCodeUseCase
) : ViewModel(), ViewModelEmitter, SmsCodeUseCase by smsUseCase {

    val countryRegionUseCase: CountryRegionUseCase = CountryRegionUseCase()

    /**
     * Starts from the account's stored code and changes only through setCountryCode, which also
     * updates countryCodeLiveData and phoneCodeText. Its value picks the validation rules in
     * onPhoneChanged and onClickVerifyCode.
     */
    var countryCode: Int = AccountServiceApi.userLogic.countryCode
        private set

    val phoneValid = MutableLiveData<Boolean>()
    val showAgreementTip = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean>()

    val phoneNotEmpty = MutableLiveData<Boolean>()
    val countryRegionList: MutableLiveData<List<CountryRegionVo>> =
        MutableLiveData<List<CountryRegionVo>>()
    val countryRegionLoading: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()
    val phoneCodeText: MutableLiveData<String> = MutableLiveData<String>()

    val phoneNumber: MutableLiveData<String?> = MutableLiveData<String?>()
    val requestLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    var extras: Bundle? = null

    /**
     * Seeded from countryCode, so it must stay declared after that property because Kotlin runs
     * property initializers in order.
     */
    val countryCodeLiveData: MutableLiveData<Int> =
        MutableLiveData(countryCode)

    val phoneInput: MutableLiveData<String?> = MutableLiveData("")

    var agreementChecked: Boolean = false

    public override fun onCleared() {
        // Both ViewModel and the delegated SmsCodeUseCase supply onCleared, so the supertype must
        // be named explicitly. The use case is then cleared as well.
        super<ViewModel>.onCleared()
        smsUseCase.onCleared()
    }

    fun initFromAccount() {
        // Set synchronously so the read just below sees the account number. A non-empty account
        // number is marked valid without the length checks that onPhoneChanged applies.
        phoneInput.value = AccountServiceApi.userLogic.phone
        phoneCodeText.postValueIfMutable("+$countryCode")
        val phone = phoneInput.value
        if (phone.isNullOrEmpty()) {
            phoneNotEmpty.postValueIfMutable(false)
            phoneValid.postValueIfMutable(false)
        } else {
            phoneNumber.postValueIfMutable(phone)
            phoneNotEmpty.postValueIfMutable(true)
            phoneValid.postValueIfMutable(true)
        }
    }

    fun onPhoneChanged(phone: String) {
        viewModelScope.launch {
            // This is a length-only check. With code 86, a 10-character input is invalid and 11 or
            // more is valid. A 12-character input passes here but is rejected by
            // onClickVerifyCode, which requires exactly 11. Other codes need at least 4
            // characters.
            if (countryCode == 86) {
                phoneValid.postValueIfMutable(phone.length >= 11)
            } else {
                phoneValid.postValueIfMutable(phone.length >= 4)
            }
            phoneNotEmpty.postValueIfMutable(phone.isNotEmpty())
            phoneInput.value = phone
        }
    }

    fun onClickVerifyCode(phone: String) {
        viewModelScope.launch {
            // Logged before any validation, so every tap is tracked, including taps rejected
            // below.
            trackUrlWithDefaultTime(
                "/click/LoginPage/button",
                "is_number_success" to if (AuthLoginHelper.isCmccSuccess && AuthLoginHelper.isNumberAuthEnabled) 1 else 0,
                "button_name" to "send_code",
                "is_checked" to if (agreementChecked) 1 else 0
            )

            // 大陆号码需为 11 位，且以 999 开头或符合号码规则
            val err = when {
                phone.isBlank() -> "请输入手机号"
                // Only code 86 gets a format check; for any other code, a non-blank number goes
                // straight on.
                countryCode == 86 -> {
                    if (phone.length == 11 && (phone.startsWith("999") || HostValidator.pattern.matcher(phone).matches())
                    ) {
                        null
                    } else {
                        "手机号码格式不正确"
                    }
                }

                else -> null
            }
            if (!err.isNullOrEmpty()) {
                ZToast.showWithDefaults(err)
                return@launch
            }

            // If the agreement is unchecked, the loading flag set here is cleared again just
            // below.
            if (DeviceUtils.shouldShowLoading()) {
                requestLoading.postValueIfMutable(true)
            }

            // 检查当前的勾选状态
            if (!agreementChecked) {
                showAgreementTip.postValueIfMutable(true)
                requestLoading.postValueIfMutable(false)
                return@launch
            }

            showAgreementTip.postValueIfMutable(false)

            val code = PhoneCodeInfo(countryCode, phone)
            // Passes the scope of this coroutine, which is a child of viewModelScope, to the use
            // case.
            smsUseCase.tryRequestSms(code, this@launch)

        }
    }

    fun openCountryCodeDialog() {
        // Runs on the IO dispatcher because it reads and writes the local store and may fetch over
        // the network.
        viewModelScope.launch(Dispatchers.IO) {

            requestLoading.postValueIfMutable(true)

            // Falls back to -1 when extras is null or has no channelId entry.
            val from = extras?.getInt("channelId", -1) ?: -1

            FrogEventLogger.log(
                "/click/LoginPage/areacode/enter",
                "vendor" to LoginFrogUtil.vendor,
                "channelid" to from,
                "page_type" to 0,
                "country_code" to countryCode
            )

            // 读取缓存的区号列表
            val cachedData: List<CountryRegionData>? = runCatching {
                // Any failure reading or parsing the stored JSON becomes null, which sends the
                // call on to the network fetch instead.
                JsonUtils.fromJson<List<CountryRegionData>>(
                    CountryRegionCache.countryRegionStore.decodeString("entry_data"),
                    CountryRegionCache.countryRegionListType
                )
            }.getOrNull()
            // Each entry is flagged as selected when its code equals the current countryCode. Once
            // a non-empty list is stored, later calls return here without fetching.
            if (!cachedData.isNullOrEmpty()) {
                countryRegionList.postValueIfMutable(
                    cachedData.map { CountryRegionVo(it, countryCode == it.code) }
                )
                return@launch
            }

            countryRegionLoading.postValueIfMutable(true)

            TreeLogger.tree.apply {
                tag("login")
                info("countryRegion start fetch")
            }

            val data = countryRegionUseCase.getCountryRegion()

            countryRegionLoading.postValueIfMutable(false)

            if (data.isNullOrEmpty()) {
                // The toast is switched to the main thread because this coroutine runs on IO.
                // Nothing is cached on failure, so the next call fetches again.
                withContext(Dispatchers.Main) {
                    ZToast.showWithDefaults("网络异常，请稍后重试")
                }
                TreeLogger.tree.apply {
                    tag("login")
                    debug("countryRegion fetch fail")
                }
            } else {
                // 缓存区号列表
                CountryRegionCache.countryRegionStore.encode("entry_data", JsonUtils.toJson(data, CountryRegionCache.countryRegionListType))

                countryRegionList.postValueIfMutable(
                    data.map { CountryRegionVo(it, countryCode == it.code) }
                )
            }
        }
    }


    /**
     * Assigns countryCodeLiveData through value, so this must be called on the main thread.
     */
    fun setCountryCode(countryCode: Int) {
        this.countryCode = countryCode
        countryCodeLiveData.value = countryCode
        phoneCodeText.postValueIfMutable("+$countryCode")
    }
}
