package com.vallenix.zebra.live.network.api;

/**
 * Base of the live rooms' App API clients; each makes its Retrofit service with
 * {@link ApiGenerator#customRetrofit} for a host, by default {@link ApiSchema#getServiceHost()}.
 */
public abstract class BaseApi {
}
