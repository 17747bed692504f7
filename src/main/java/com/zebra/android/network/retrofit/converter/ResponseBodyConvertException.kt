/*
 * An IOException that wraps a conversion failure and keeps the raw response body text, which may
 * be null.
 */
package com.zebra.android.network.retrofit.converter

import java.io.IOException

class ResponseBodyConvertException(throwable: Throwable, val stringResponseBody: String?) : IOException(throwable)
