package com.zebra.android.ai.oral

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A small .riv file in Rive's runtime format (version 7, no property table) for the tests: one
 * artboard of the given size with its events and one state machine with its trigger and number
 * inputs.
 */
fun riveFileBytes(
    artboard: String,
    width: Float,
    height: Float,
    stateMachine: String,
    triggers: List<String> = emptyList(),
    numbers: List<String> = emptyList(),
    events: List<String> = emptyList(),
): ByteArray {
    val out = ByteArrayOutputStream()
    fun varUint(value: Int) {
        var rest = value
        while (rest >= 0x80) {
            out.write(rest and 0x7f or 0x80)
            rest = rest ushr 7
        }
        out.write(rest)
    }
    fun string(key: Int, value: String) {
        varUint(key)
        varUint(value.length)
        out.write(value.toByteArray())
    }
    fun float(key: Int, value: Float) {
        varUint(key)
        out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array())
    }
    fun obj(type: Int, props: () -> Unit) {
        varUint(type)
        props()
        varUint(0)
    }
    out.write("RIVE".toByteArray())
    listOf(7, 0, 0, 0).forEach(::varUint) // major, minor, file id, empty property table
    obj(1) { string(4, artboard); float(7, width); float(8, height) }
    events.forEach { obj(128) { string(4, it) } }
    obj(53) { string(55, stateMachine) }
    triggers.forEach { obj(58) { string(138, it) } }
    numbers.forEach { obj(56) { string(138, it) } }
    return out.toByteArray()
}
