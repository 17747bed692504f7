package com.zebra.android.ai.oral.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.zebra.android.ai.oral.AiOralPermissionState
import com.zebra.android.common.util.NotifySettingHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * The storage permission as the room holds it: granted, or, from Android 13, asked for by nothing
 * (the app's permission rule, PermissionRequestHelper); else not asked (INIT).
 */
internal fun AiOralAgentActivity.getStoragePermissionEvent(): Flow<AiOralPermissionState> = flowOf(
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    ) AiOralPermissionState.ALL_GRANTED else AiOralPermissionState.INIT
)

/** Asks for the notification permission with the app's tip (NotifySettingHelper), while the room lives. */
class NotificationPermissionDialog(private val activity: ZBBaseActivity) {
    fun show() {
        activity.lifecycleScope.launch { NotifySettingHelper.awaitNotifyPermission(activity) }
    }
}
