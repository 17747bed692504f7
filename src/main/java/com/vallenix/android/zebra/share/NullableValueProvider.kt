package com.vallenix.android.zebra.share

/** Gives a value, or null where it has none. */
fun interface NullableValueProvider<T> {
    fun get(): T?
}
