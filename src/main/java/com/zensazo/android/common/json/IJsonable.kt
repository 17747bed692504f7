package com.zensazo.android.common.json

/**
 * Data that writes itself as JSON.
 */
interface IJsonable {
    fun writeJson(): String
}
