/*
 * Keeps the switch table as a JsonObject in a StateFlow. init seeds it from the copy cached in
 * preferences, and each refresh replaces it on the IO dispatcher and writes the new table back.
 * The typed getters read the current table and return their default when a key is missing, JSON
 * null or of an unreadable type. The observe methods read a key again for each new table. refresh
 * also works before init, writing through the application's preferences.
 */
package com.vallenix.android.zebraenglish.switchwrapper

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vallenix.android.network.api.CommonApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.AppContext
import unnamed.CompletionListener
import unnamed.TreeLogger
import unnamed.SwitchConfig

/**
 * The app's switches, as the server's app config gives them (GET conan-growth-app-config/android/switches,
 * {"code":0,"data":{key: value}}). The last table fetched is kept in the app's preferences, so a
 * start reads it before the next fetch ends.
 */
class SwitchManager private constructor() : SwitchConfig {

    companion object {
        @JvmField
        val INSTANCE = SwitchManager()

        /** Emits when a fetch has finished. */
        @JvmField
        val requestFlow = MutableSharedFlow<Boolean>(replay = 1, extraBufferCapacity = 1)

        /**
         * The same object as INSTANCE.
         */
        @JvmField
        val logger: SwitchConfig = INSTANCE
    }

    /** Run after each fetch. */
    private val completionListeners: List<CompletionListener> = listOf(NetApmSwitchSaver())

    private val gson = Gson()
    private val switches = MutableStateFlow(JsonObject())
    private var preferences: SharedPreferences? = null

    override fun init(context: Context) {
        val prefs = context.getSharedPreferences("switch_config", Context.MODE_PRIVATE)
        preferences = prefs
        // A cached string that does not parse as a JSON object is ignored, leaving the empty
        // table.
        prefs.getString("switches", null)?.let { cached ->
            runCatching { switches.value = JsonParser.parseString(cached).asJsonObject }
        }
        refresh()
    }

    override fun refresh() {
        GlobalScope.launch(Dispatchers.IO) {
            runCatching {
                val body = CommonApi.commonService.value
                    .get("conan-growth-app-config/android/switches", emptyMap()).execute().body()?.string()
                // An unreachable server or a body that is not a JSON object throws inside
                // runCatching, so the table and the cache keep their old values.
                val table = JsonParser.parseString(body).asJsonObject.getAsJsonObject("data")
                switches.value = table
                (preferences ?: AppContext.getApplication().getSharedPreferences("switch_config", Context.MODE_PRIVATE))
                    .edit().putString("switches", table.toString()).apply()
            }.onFailure {
                TreeLogger.tag("SwitchManager").warn(it, "fetching switches failed")
            }
            // Listeners run after every fetch, whether it failed or not.
            completionListeners.forEach { it.onComplete() }
        }
    }

    /**
     * Returns null both for a missing key and for JSON null, so callers fall back to their
     * default.
     */
    private fun value(key: String): JsonElement? = switches.value.get(key)?.takeUnless { it.isJsonNull }

    override fun getBoolean(key: String, default: Boolean): Boolean =
        runCatching { value(key)?.asBoolean }.getOrNull() ?: default

    /**
     * The default comes before the key here. A string value "12" reads as 12, while "abc" or an
     * object throws inside runCatching and gives the default.
     */
    override fun getInt(default: Int, key: String): Int = runCatching { value(key)?.asInt }.getOrNull() ?: default

    override fun getLong(default: Long, key: String): Long = runCatching { value(key)?.asLong }.getOrNull() ?: default

    /**
     * A non-primitive value comes back as its JSON text; for example, the object {"a":1} reads as
     * the string {"a":1}.
     */
    override fun getString(key: String, default: String?): String? =
        value(key)?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: default

    override fun <T> getObject(key: String, default: T?, type: Class<T>): T? =
        value(key)?.let { element ->
            runCatching {
                // A string that holds JSON is parsed a second time into type. A parse failure
                // yields null and then the default.
                if (element.isJsonPrimitive && element.asJsonPrimitive.isString) gson.fromJson(element.asString, type)
                else gson.fromJson(element, type)
            }.getOrNull()
        } ?: default

    override fun observeBoolean(key: String, default: Boolean, scope: CoroutineScope, callback: (Boolean) -> Unit) {
        // StateFlow delivers the current table on collect, so the callback fires at once and again
        // for each table that is not equal to the one before. It keeps running until scope is
        // cancelled.
        scope.launch { switches.collect { callback(getBoolean(key, default)) } }
    }

    override fun observeConfig(key: String, default: String, scope: CoroutineScope, callback: (String) -> Unit) {
        // A null from getString becomes the default again.
        scope.launch { switches.collect { callback(getString(key, default) ?: default) } }
    }
}
