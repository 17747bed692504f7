/*
 * Keeps a state flow of the account profile in step with the account service: it starts with the
 * profile read at construction, and bindLifecycle adds an observer that reads the profile again on
 * every resume. A state flow drops assignments equal to its current value, so collectors hear only
 * of a changed profile.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc.usecase

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter
import com.vallenix.android.zebraenglish.account.data.Profile
import com.zebra.service.account.AccountServiceApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.ObservableStateSource
import unnamed.TaggedName

internal class UpdateProfileUseCase: ObservableStateSource, BizLoggable, SharedFlowEmitter {

    private val profileState = MutableStateFlow(AccountServiceApi.userLogic.getProfile())

    override fun getStateFlow(): MutableStateFlow<Profile?> {
        return profileState
    }
    private val logger = TaggedName("UpdateProfileUseCase")

    override fun bindLifecycle(owner: LifecycleOwner, coroutineScope: CoroutineScope) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                updateProfile(coroutineScope)
            }
        })
    }

    private fun updateProfile(coroutineScope: CoroutineScope) {
        // Main.immediate runs the assignment at once when the caller is already on the main
        // thread, so the new profile is stored before onResume returns.
        coroutineScope.launch(Dispatchers.Main.immediate) {
            profileState.value = AccountServiceApi.userLogic.getProfile()
        }
    }

    override val bizTag: BizTag
        get() = logger

}
