/*
 * Extension functions turn key/value pairs into a map and post it as a carp event. The event
 * carries category CARP_CATEGORY plus the app version, product id and two user ids read from
 * LiveAndroid supports.
 */
@file:JvmName("CarpUtilsKt")

package com.vallenix.zebra.live.carp

import com.vallenix.zebra.live.LiveAndroid
import com.bramenia.android.carp.Carp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.CarpEvent

const val CARP_CATEGORY = 512

fun String.carp(vararg extras: Pair<String, String>) {
    send(this, mapOf(*extras))
}

fun String.carp(carpInitParams: Array<Pair<String, String>>?, vararg extras: Pair<String, String>) {
    // A null carpInitParams counts as empty. Within the array a later pair wins on a duplicate
    // key, and extras then overwrite both.
    val mutableMap = mapOf(*(carpInitParams ?: arrayOf())).toMutableMap()
    extras.forEach {
        val key = it.first
        mutableMap[key] = it.second
    }
    send(this, mutableMap)
}

internal fun send(url: String, extras: Map<String, String>) {
    // The send runs on GlobalScope with Dispatchers.IO, so callers return before the event is
    // built, and it is tied to no lifecycle.
    GlobalScope.launch(Dispatchers.IO) {
        val builder = CarpEvent.Builder(url).apply {
            category = CARP_CATEGORY
            appVersion = LiveAndroid.getSupports().getAppVersion()
            productId = LiveAndroid.getSupports().getHostProductId()
            put("primary_userid", LiveAndroid.getSupports().getPrimaryUserid())
            put("origin_userid", LiveAndroid.getSupports().getOriginUserid())
        }
        Carp.send(builder.build(extras))
    }
}
