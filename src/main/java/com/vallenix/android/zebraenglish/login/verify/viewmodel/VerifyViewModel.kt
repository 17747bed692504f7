package com.vallenix.android.zebraenglish.login.verify.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.android.zebra.viewmodel.ViewModelEmitter
import com.zebra.android.login.block.AccountBlockConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.SmsUseCase

/**
 * 验证码验证界面ViewModel
 */
class VerifyViewModel(private val smsUseCase: SmsUseCase) : ViewModel(), ViewModelEmitter, SmsUseCase by smsUseCase {
    val errorMessage = MutableLiveData<String>()

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    val codeSent: MutableLiveData<Boolean> = MutableLiveData()

    val loginSuccess: MutableLiveData<Boolean> = MutableLiveData()

    /** 用户账号被风控事件（短信登录） */
    val accountBlockFlow = MutableSharedFlow<AccountBlockConfig>()

    var loginArgs: Bundle? = null

    var verifyInProgress = false

    public override fun onCleared() {
        // ViewModel and the delegated SmsUseCase both declare onCleared, so the parent must be
        // named. This override replaces the delegation, hence the explicit call below.
        super<ViewModel>.onCleared()
        smsUseCase.onCleared()
    }

    fun onClickRetryVerifyCode() {
        viewModelScope.launch {
            // The request runs in viewModelScope and is cancelled when the ViewModel is cleared.
            smsUseCase.requestVerifyCode(this)
        }
    }
}
