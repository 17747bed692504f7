/*
 * Exercises the app's HTTP stack against the local server. The first test registers a host table
 * with the host-change listener; its callback rebuilds a Retrofit service from the resolved host
 * on each change. Pointing the app at the server fires that callback, and two device activations
 * then check a success and a refusal. The second test checks that user-agent interceptors run in
 * the order they were added.
 */
package com.vallenix.android.network

import android.app.Application
import com.vallenix.android.network.api.ServiceGenerator
import com.vallenix.android.network.data.Result
import com.zebra.localserver.LocalApiServer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.ApiResponse
import unnamed.AppConstants
import unnamed.AppCookieManager
import unnamed.NetworkTools
import unnamed.ParcelFactory
import unnamed.UserAgentHelper

/**
 * The HTTP stack: an API's host table follows the app's host setting to the local server, and the
 * app's service generator turns the answers into ApiResponses (success, and a refusal the server
 * reports in its body).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkStackTest {

    interface DeviceService {
        @POST("user-devices")
        fun activate(@Body device: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<Result<Map<String, Any>>>>
    }

    @Test
    fun apiFollowsTheHostSettingToTheServer() = runBlocking {
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        val client = OkHttpClient.Builder().cookieJar(JavaNetCookieJar(AppCookieManager.getInstance())).build()
        // An API's hosts, registered as BizLaunchConanApi registers its own.
        val hosts = AppConstants.Builder().apply { useDefaults() }.build()
        // Stays null until the callback first fires; the service!! below relies on
        // pointAppAtServer having fired it.
        var service: DeviceService? = null
        hosts.callback = object : ParcelFactory.ParcelStringCallback {
            override fun onChanged(name: String) {
                // The root URL is rebuilt from the table on each change, so the new service uses
                // the host the change set.
                val root = "https://" + hosts.resolve(AppConstants.CONAN_HOST_KEY) + "/conan-user/api/"
                service = ServiceGenerator(client).createRetrofit(root, null).create(DeviceService::class.java)
            }
        }
        NetworkTools.getHostChangeListener().register(hosts)

        server.pointAppAtServer()
        // Resolving the host key gives the server's host only once the change has reached this
        // table.
        assertEquals(server.host(), hosts.resolve(AppConstants.HOST_CONAN))

        val activated = service!!.activate(mapOf("userId" to 42, "deviceId" to "device-1")).single()
        // The whole response is the message, so a failure shows what came back instead.
        assertTrue("$activated", activated is ApiResponse.Success)
        val device = (activated as ApiResponse.Success).value.data!!
        assertEquals("device-1", device["deviceId"])
        // JSON numbers arrive in this map as Double, so the register time is cast to Double.
        assertTrue((device["registerTime"] as Double) > 0)

        // Without deviceId the server refuses, and the answer becomes a ServerError carrying code
        // 400.
        val refused = service!!.activate(mapOf("userId" to 42)).single()
        assertEquals(400, (refused as ApiResponse.ServerError).code)
    }

    /** Each registered interceptor extends the user agent that the ones before it gave. */
    @Test
    fun userAgentInterceptorsExtendTheAgent() {
        // The interceptors run in the order they were added: App/1.0 becomes "App/1.0 Extra/1",
        // then "App/1.0 Extra/1 More/2".
        UserAgentHelper.interceptors.add { ua: String -> "$ua Extra/1" }
        UserAgentHelper.interceptors.add { ua: String -> "$ua More/2" }
        assertEquals("App/1.0 Extra/1 More/2", UserAgentHelper.interceptUserAgent("App/1.0"))
        // The interceptor list is shared, so it is emptied once the check is done.
        UserAgentHelper.interceptors.clear()
    }
}
