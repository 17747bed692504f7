package unnamed

import com.google.gson.Gson
import com.zebra.android.login.block.AccountBlockConfig
import okhttp3.Interceptor

/** Whether the server has blocked this account (it answers 451), and what it said about it. */
interface LoginBlockHelper {
    /** Watches the app's requests for the server's block answer. */
    fun createInterceptor(): Interceptor

    fun isBlocked(): Boolean

    fun clearBlock()

    companion object : LoginBlockHelper {
        @Volatile
        private var blocked = false

        override fun createInterceptor() = Interceptor { chain ->
            val response = chain.proceed(chain.request())
            if (response.code == 451) {
                blocked = true
                runCatching { Gson().fromJson(response.peekBody(64 * 1024).string(), AccountBlockConfig::class.java) }
                    .getOrNull()?.takeIf { it.url != null || it.content != null }?.let { AccountBlockConfig.config = it }
            }
            response
        }

        override fun isBlocked() = blocked

        override fun clearBlock() {
            blocked = false
        }
    }
}
