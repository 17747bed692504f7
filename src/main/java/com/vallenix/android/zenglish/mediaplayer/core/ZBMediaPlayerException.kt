/*
 * Defines the exception type for player failures, with no-argument, message-only and
 * message-with-cause constructors that pass straight to Exception.
 */
package com.vallenix.android.zenglish.mediaplayer.core

/**
 * <pre>
 * ZB播放器基础异常类
 *
 * ClassName: ZBMediaPlayerException
 */
@Suppress("unused")
class ZBMediaPlayerException : Exception {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
