package com.vallenix.android.zebraenglish.errorreport

/**
 * What kind of error is reported.
 */
enum class ErrorType {
    InvalidServerData,
}
