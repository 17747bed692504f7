package com.vallenix.android.network.exception

import java.io.IOException

/** A request that did not give the data it asked for. */
open class ApiException : IOException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
