package com.zebra.android.ai.oral.recordreplay.ex

/** A replay asked to be recorded whole is longer than a recording may be. */
class RecordTimeTooLongException(message: String, cause: Throwable?) : IllegalArgumentException(message, cause)
