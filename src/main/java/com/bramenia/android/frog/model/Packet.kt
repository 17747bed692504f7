package com.bramenia.android.frog.model

/**
 * A group of encoded Frog entries taken from storage to be uploaded together.
 */
class Packet {
    @JvmField
    var data: List<ByteArray>? = null

    fun getData(): List<ByteArray>? = data
}
