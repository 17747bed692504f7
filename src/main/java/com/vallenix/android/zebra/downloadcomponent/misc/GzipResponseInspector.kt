package com.vallenix.android.zebra.downloadcomponent.misc

/** The response inspector that the gzip interceptor reports unexpected gzip answers to. */
typealias GzipResponseInspector = ResponseInspectorImpl
