package unnamed

import okhttp3.OkHttpClient

/** Gives the HTTP client builder that downloads use. */
fun interface OkHttpBuilderFactory {
    fun getBuilder(): OkHttpClient.Builder
}
