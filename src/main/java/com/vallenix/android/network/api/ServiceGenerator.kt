/*
 * Builds Retrofit instances and creates API interfaces from them. Each generator shares one
 * OkHttpClient, and all generators share a fixed set of call adapter and converter factories. The
 * companion holds those factories and a default generator as lazy values, each built once on first
 * use, but every createRetrofit call still returns a new Retrofit. Java callers use createService
 * and Kotlin callers the reified create extension; both reject a null baseUrl before building.
 */
package com.vallenix.android.network.api

import com.vallenix.android.network.api.okhttp.GlobalOkHttpManager
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.CacheCallAdapterFactory
import unnamed.DelegatingConverterFactory
import unnamed.ReportingGsonConverterFactory
import unnamed.ZResponseCallAdapterFactory

/**
 * Api 服务创建器。使用 [createRetrofit] 创建的 Retrofit 来获取 Api 接口类的对象。
 */
class ServiceGenerator(private val okhttpClient: OkHttpClient) {

    /**
     * Uses the same global client as the default generator, but each call makes a separate
     * generator.
     */
    constructor() : this(GlobalOkHttpManager.defaultClient)

    /**
     * 使用 Retrofit 构造器创建以 baseUrl 为根地址的 Retrofit 实例。
     * gson 为空时使用默认的 GsonConverterFactory。
     *
     * @param baseUrl 请求的根地址
     * @param gson 自定义的 Gson，可为空
     * @return Retrofit 实例
     */
    fun createRetrofit(baseUrl: String, gson: Gson?): Retrofit {
        // A null gson falls back to the shared default factory, so only a custom Gson makes a new
        // factory per call.
        val gsonConverterFactory: GsonConverterFactory = if (gson == null) {
            gsonConverterFactory.value
        } else {
            GsonConverterFactory.create(gson)
        }
        // Retrofit asks call adapter factories in the order added, so ZResponse is tried first,
        // then cache, then RxJava2; the Gson factory sits inside the reporting and delegating
        // wrappers.
        return Retrofit.Builder()
            .client(okhttpClient)
            .addCallAdapterFactory(zResponseCallAdapterFactory.value)
            .addCallAdapterFactory(cacheCallAdapterFactory.value)
            .addCallAdapterFactory(rxJava2CallAdapterFactory.value)
            .baseUrl(baseUrl)
            .addConverterFactory(
                DelegatingConverterFactory(
                    ReportingGsonConverterFactory(gsonConverterFactory)
                )
            )
            .build()
    }

    /**
     * 默认的单例 [ServiceGenerator]，可用于普通请求。
     */
    object DefaultHolder {
        /**
         * 获取默认的单例 ServiceGenerator。
         *
         * @return 默认的 ServiceGenerator。
         */
        @JvmStatic
        val defaultGenerator: ServiceGenerator
            get() = ServiceGenerator.Companion.defaultGenerator.value
    }

    companion object {
        @JvmField
        val gsonConverterFactory: Lazy<GsonConverterFactory> = lazy {
            GsonConverterFactory.create()
        }
        private val zResponseCallAdapterFactory = lazy { ZResponseCallAdapterFactory() }
        private val cacheCallAdapterFactory = lazy { CacheCallAdapterFactory() }
        private val rxJava2CallAdapterFactory = lazy {
            RxJava2CallAdapterFactory.create()
        }
        /**
         * getDefaultGenerator, getInstance and DefaultHolder.defaultGenerator all return this one
         * instance.
         */
        private val defaultGenerator = lazy {
            ServiceGenerator(GlobalOkHttpManager.defaultClient)
        }

        fun getDefaultGenerator(): ServiceGenerator = defaultGenerator.value

        fun getInstance(): ServiceGenerator = defaultGenerator.value

        /** [create] for Java callers: the service at baseUrl, made by generator. */
        @JvmStatic
        fun <T> createService(generator: ServiceGenerator, service: Class<T>, baseUrl: String?): T {
            // Throws IllegalStateException with the message "baseUrl == null" before any Retrofit
            // is built.
            checkNotNull(baseUrl) { "baseUrl == null" }
            return generator.createRetrofit(baseUrl, null).create(service)
        }

        /**
         * 创建 api 接口类 T 的实例.
         * @param baseUrl baseUrl 注意配置正确
         */
        inline fun <reified T> ServiceGenerator.create(baseUrl: String?): T {
            // Inline and reified, so T::class.java is known at the call site; each call still
            // builds a fresh Retrofit.
            checkNotNull(baseUrl) { "baseUrl == null" }
            val retrofitInstance = createRetrofit(baseUrl, null)
            return retrofitInstance.create(
                T::class.java
            )
        }

    }
}
