/*
 * Exception for a failed HTTP DNS request, keeping its message and cause.
 */
package com.vallenix.android.network.dns

class HttpDnsRequestException(override val message: String, override val cause: Throwable) : Throwable(message, cause)
