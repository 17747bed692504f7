package com.vallenix.android.zebraenglish.aioral.home.misc.usecase

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter
import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter.FlowEmitters
import com.zebra.android.user.UserEventFlows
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
     * Starts at LoginState(0) so collectors get a value before the first resume or login event.
     */
    private val loginState = MutableStateFlow(LoginState(0))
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
                    FlowEmitters.emitState(loginState, LoginState(0))
                }
            }
        })
        // Each init call adds another collector on coroutineScope, so init should run once per
        // scope.
        UserEventFlows.loginFlow.onEach {
            FlowEmitters.emitState(loginState, LoginState(0))
        }.launchIn(coroutineScope)

        UserEventFlows.logoutFlow.onEach { FlowEmitters.emitState(loginState, LoginState(0)) }
            .launchIn(coroutineScope)
    }
}
