package com.vallenix.android.zebraenglish.aioral.home.usecase

import com.vallenix.android.zebraenglish.dialog.ConflictStrategy
import com.vallenix.android.zebraenglish.dialog.DialogType
import com.zebra.biz.home.support.HomeSupportServiceApi
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.mqtt.MqttServiceApi
import unnamed.MqttLogoutHandler

/** Shows the MQTT logout dialog; for a guest user the logout flag is cleared directly. */
class MqttLogoutUseCase : MqttLogoutHandler {
    override fun showMqttLogoutDialogIfNeeded() {
        if (MqttServiceApi.mqttStore.hasLogoutFlag()) {
            if (!AccountServiceApi.userLogic.isGuest()) {
                // The flag is reset only on dismiss, so it stays set while the dialog is pending.
                HomeSupportServiceApi.homeDialogHelper.requestShow(DialogType.MqttLogout, emptyArray<Pair<String, Any>>(), ConflictStrategy.ABORT, {}, {
                    MqttServiceApi.mqttStore.setLogoutFlag(false)
                })
            } else {
                // Guests get no dialog, so the flag is reset directly.
                MqttServiceApi.mqttStore.setLogoutFlag(false)
            }
        }
    }
}
