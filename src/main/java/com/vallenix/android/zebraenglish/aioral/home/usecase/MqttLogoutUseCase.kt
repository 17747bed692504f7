/*
 * Acts only while the MQTT store holds a logout flag. It queues the MQTT logout dialog, or clears
 * the flag at once for a guest. For other users the flag stays set until the dialog's last
 * callback runs.
 */
package com.vallenix.android.zebraenglish.aioral.home.usecase

import com.vallenix.android.zebraenglish.dialog.ConflictStrategy
import com.vallenix.android.zebraenglish.dialog.DialogType
import com.zebra.android.logout.AccountKickOutDialogArgs
import com.zebra.biz.home.support.HomeSupportServiceApi
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.mqtt.MqttServiceApi
import unnamed.MqttLogoutHandler

/**
 * Shows the MQTT logout dialog with the text the logout message sent; for a guest user the logout
 * flag is cleared directly.
 */
class MqttLogoutUseCase : MqttLogoutHandler {
    override fun showMqttLogoutDialogIfNeeded() {
        if (MqttServiceApi.mqttStore.hasLogoutFlag()) {
            // consume runs before the guest check, so it also runs for guests, whose result is
            // then dropped.
            val kickOut = AccountKickOutDialogArgs.consume()
            if (!AccountServiceApi.userLogic.isGuest()) {
                // When consume returns null, the dialog gets an empty argument array instead.
                val args = kickOut?.let { arrayOf(AccountKickOutDialogArgs.ARG_ACCOUNT_KICK_OUT to it) } ?: emptyArray<Pair<String, Any>>()
                HomeSupportServiceApi.homeDialogHelper.requestShow(DialogType.MqttLogout, args, ConflictStrategy.ABORT, {}, {
                    MqttServiceApi.mqttStore.setLogoutFlag(false)
                })
            } else {
                MqttServiceApi.mqttStore.setLogoutFlag(false)
            }
        }
    }
}
