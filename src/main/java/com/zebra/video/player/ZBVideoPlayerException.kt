/*
 * Declares an Exception subclass whose three constructors forward nothing, a message, or a message
 * with a cause to Exception.
 */
package com.zebra.video.player

class ZBVideoPlayerException : Exception {
    constructor() : super() {}
    constructor(message: String) : super(message) {}
    constructor(message: String, cause: Throwable) : super(message, cause) {}
}
