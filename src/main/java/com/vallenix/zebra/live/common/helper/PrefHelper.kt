/*
 * Reads and writes int settings in a private SharedPreferences file with the given name, opened
 * from the library's application.
 */
package com.vallenix.zebra.live.common.helper

import android.content.Context
import com.vallenix.zebra.live.LiveAndroid

/**
 * A named store of the live rooms' small settings.
 */
class PrefHelper(name: String) {
    private val preferences = LiveAndroid.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    /**
     * apply writes to disk in the background, but a getInt right after already sees the new value.
     */
    fun put(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }
}
