package com.vallenix.android.zebraenglish.aioral.home.misc.usecase

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter
import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter.FlowEmitters
import com.zebra.android.user.UserEventFlows
import com.zebra.service.account.AccountServiceApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.LoginState
import unnamed.LoginStateProvider

/**
 * Holds the login state; only init feeds it, so nothing reaches collectors until init has run.
 */
internal class LoginStateUseCase: LoginStateProvider, SharedFlowEmitter {
    /**
     * Starts at the current login state so collectors get a value before the first resume or login event.
     */
    private val loginState = MutableStateFlow(currentLoginState())
    override fun getLoginState(): StateFlow<LoginState> {
        return loginState
    }

    override fun init(owner: LifecycleOwner, coroutineScope: CoroutineScope) {
        // Refresh the login state on resume and on every login or logout event.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // Launched so onResume returns at once; the emit stops if coroutineScope is
                // cancelled.
                coroutineScope.launch {
                    FlowEmitters.emitState(loginState, currentLoginState())
                }
            }
        })
        // Each init call adds another collector on coroutineScope, so init should run once per
        // scope.
        UserEventFlows.loginFlow.onEach {
            FlowEmitters.emitState(loginState, currentLoginState())
        }.launchIn(coroutineScope)

        UserEventFlows.logoutFlow.onEach { FlowEmitters.emitState(loginState, currentLoginState()) }
            .launchIn(coroutineScope)
    }

    /** The logged-in user as the account service knows it; user id 0 when nobody is logged in. */
    private fun currentLoginState(): LoginState = with(AccountServiceApi.userLogic) {
        if (isLoggedIn) LoginState(userId, name, avatarUrl) else LoginState(0)
    }
}
