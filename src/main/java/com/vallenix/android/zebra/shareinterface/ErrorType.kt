package com.vallenix.android.zebra.shareinterface

/** The kinds of share failure. */
enum class ErrorType {
    NOT_INSTALLED,
    UNSUPPORTED_VERSION,
    OTHER,
}
