/*
 * Holds one lazily created Gson instance that the push code shares to parse stored preferences.
 */
package com.vallenix.android.solar.push

import com.google.gson.Gson

object PushPrefStore {
    val gsonLazy: Lazy<Gson> = lazy { Gson() }

}
