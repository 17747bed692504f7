/*
 * Lists environment types, each with a string key; UDF's key is null.
 */
package com.zebra.android.common.util

enum class Type(val key: String?) {
    DEV("dev"),
    TST("test"),
    PRE("pre"),
    OL("online"),
    CUSTOM("custom"),
    UDF(null);

    /**
     * Returns key unchanged, so UDF yields null.
     */
    fun getName(): String? = key
}
