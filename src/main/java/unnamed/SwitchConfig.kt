package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The app's switches: remote config values by key, each read with the default to use while the
 * server has not given one. Several names stand for the same reads.
 */
interface SwitchConfig {
    fun init(context: android.content.Context)

    /** Fetches the switches from the server again. */
    fun refresh()

    fun getBoolean(key: String, default: Boolean): Boolean
    fun b(key: String, default: Boolean): Boolean = getBoolean(key, default)
    fun c(key: String, default: Boolean): Boolean = getBoolean(key, default)
    fun isEnabled(key: String, default: Boolean): Boolean = getBoolean(key, default)
    fun isSwitchOn(key: String, default: Boolean): Boolean = getBoolean(key, default)
    fun getSwitch(key: String, default: Boolean): Boolean = getBoolean(key, default)

    fun getInt(default: Int, key: String): Int
    fun getIntSwitch(default: Int, key: String): Int = getInt(default, key)
    fun getLong(default: Long, key: String): Long
    fun getString(key: String, default: String?): String?

    /** The switch parsed as JSON into type; default when absent or unreadable. */
    fun <T> getObject(key: String, default: T?, type: Class<T>): T?
    fun <T> getObject(type: Class<T>, default: T?, key: String): T? = getObject(key, default, type)
    fun <T> getConfig(key: String, default: T?, type: Class<T>): T? = getObject(key, default, type)
    fun <T> getConfig(type: Class<T>, default: T?, key: String): T? = getObject(key, default, type)

    /** Calls back in scope with the switch's value now and on every change. */
    fun observeBoolean(key: String, default: Boolean, scope: CoroutineScope, callback: (Boolean) -> Unit)
    fun observeConfig(key: String, default: String, scope: CoroutineScope, callback: (String) -> Unit)
}
