package com.vallenix.android.network.exception

/** A request that was not sent because no network is available. */
class NoNetworkException : ApiException("no network")
