package unnamed

import android.content.Context
import com.vallenix.android.zebraenglish.mqtt.MqttLinkHelper

/**
 * The MQTT state kept across starts: the flag that a remote logout happened, which the home screen
 * shows once and clears.
 */
object MqttStore : MqttLogoutFlagStore {
    private val prefs by lazy { AppContext.getContext().getSharedPreferences("zebra_mqtt", Context.MODE_PRIVATE) }

    override fun setLogoutFlag(flag: Boolean) {
        prefs.edit().putBoolean("logoutFlag", flag).apply()
    }

    override fun hasLogoutFlag(): Boolean = prefs.getBoolean("logoutFlag", false)

    /** Closes the link of the user who left and keeps the logout flag as given. */
    override fun reset(logoutFlag: Boolean) {
        MqttLinkHelper.disconnect()
        setLogoutFlag(logoutFlag)
    }
}
