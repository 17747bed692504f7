package unnamed

import com.google.gson.Gson
import com.vallenix.android.network.api.ServiceGenerator

/** Makes an API service at a base URL with the app's default client (and Gson, unless one is given). */
object ServiceFactory {

    @JvmStatic
    fun <T> create(baseUrl: String, gson: Gson?, service: Class<T>): T =
        ServiceGenerator.DefaultHolder.defaultGenerator.createRetrofit(baseUrl, gson).create(service)

    @JvmStatic
    fun <T> createService(baseUrl: String, gson: Gson?, service: Class<T>): T = create(baseUrl, gson, service)
}
