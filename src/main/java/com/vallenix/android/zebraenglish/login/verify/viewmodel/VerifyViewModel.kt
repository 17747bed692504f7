/*
 * Holds the state of the SMS-code verification screen in LiveData fields and a shared flow for
 * blocked accounts, which VerifyLoginCallback writes into. Resending a code is handed to the
 * SmsCodeUseCase inside viewModelScope. Clearing the view model also clears that use case.
 */
package com.vallenix.android.zebraenglish.login.verify.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.android.zebra.viewmodel.ViewModelEmitter
import com.zebra.android.login.block.AccountBlockConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.SmsCodeUseCase

/**
 * 验证码验证界面ViewModel
 */
class VerifyViewModel(val verifyCodeRequester: SmsCodeUseCase) : ViewModel(), ViewModelEmitter {
    val errorMessage = MutableLiveData<Boolean>()

    val loading: MutableLiveData<String> = MutableLiveData()

    val codeSent: MutableLiveData<Boolean> = MutableLiveData()

    val loginSuccess: MutableLiveData<Boolean> = MutableLiveData()

    /** 用户账号被风控事件（短信登录） */
    val accountBlockFlow = MutableSharedFlow<AccountBlockConfig>()

    /**
     * The caller sets this. The login callback reads "channelId" from it on success.
     */
    var loginArgs: Bundle? = null

    var loginRequested = false

    public override fun onCleared() {
        super.onCleared()
        // The use case is cleared after the base class has cleared the view model.
        verifyCodeRequester.onCleared()
    }

    fun onClickRetryVerifyCode() {
        viewModelScope.launch {
            // The launched coroutine's scope is passed in, so the retry is cancelled together with
            // viewModelScope.
            verifyCodeRequester.retrySms(this)
        }
    }
}
