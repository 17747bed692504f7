package com.vallenix.android.zebraenglish.errorreport

/**
 * How severe a reported error is; LEVEL_0 is the most severe.
 */
enum class ErrorLevel {
    LEVEL_0,
    LEVEL_3,
}
