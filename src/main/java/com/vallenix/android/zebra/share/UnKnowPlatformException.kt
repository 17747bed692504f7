/*
 * Thrown by ZebraShare.share when no registered provider matches the requested platform's class.
 */
package com.vallenix.android.zebra.share

class UnKnowPlatformException(message: String) : RuntimeException(message)
