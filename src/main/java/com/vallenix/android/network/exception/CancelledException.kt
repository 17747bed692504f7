package com.vallenix.android.network.exception

/** A request that was cancelled before its answer was handled. */
class CancelledException : ApiException("cancelled")
