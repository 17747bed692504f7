package com.zebra.android.change.user

import com.zebra.android.user.UserEventFlows
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

/** The signed-in user's changes: one event for each login and each logout. */
object ChangeUserFlows {
    val onChangedFlow: SharedFlow<Unit> =
        merge(UserEventFlows.loginFlow, UserEventFlows.logoutFlow).shareIn(UserEventFlows.scope, SharingStarted.Eagerly)
}
