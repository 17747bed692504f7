/*
 * Function object that builds a new OkHttpClient for video playback on each call. The client has
 * 30-second connect, read and write timeouts, retries on connection failure, speaks HTTP/1.1 only,
 * and uses an event listener.
 */
package com.zebra.service.mediaplayer.net

import com.zebra.android.lib.net.NetConfigManager
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Protocol
import unnamed.OkHttpEventListener
import unnamed.NetGlobals

object VideoPlayClientFactory: () -> OkHttpClient {

    override fun invoke(): OkHttpClient {
        val builder = OkHttpClient().newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS).retryOnConnectionFailure(true)
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            .eventListener(OkHttpEventListener()).apply {
                NetGlobals.getInstance()
                // The DNS comes from NetConfigManager's current config, read at the moment each
                // client is built.
                dns(NetConfigManager.getInstance().dnsConfig.dns)
            }
        return builder.build()
    }
}
