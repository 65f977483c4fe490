/*
 * Builds one OkHttp client and one Retrofit instance from the config on first use. It then creates
 * and caches API service proxies per interface class. The first getService call triggers the
 * retrofit lazy, which in turn builds the client.
 */
package com.zenvotec.api.core.manager

import com.zenvotec.api.converter.NullOrEmptyConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Http接口管理：按配置创建Retrofit，并提供接口服务实例
 */
open class HttpApiManager(private val config: HttpApiManagerConfig) {

    /**
     * Built lazily, so interceptors added to the config's mutable lists after the first getService
     * call have no effect.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(config.readTimeout, TimeUnit.SECONDS)
            .readTimeout(config.readTimeout, TimeUnit.SECONDS)
            .writeTimeout(config.readTimeout, TimeUnit.SECONDS)
            .apply {
                config.interceptors.forEach { addInterceptor(it) }
                config.networkInterceptors.forEach { addNetworkInterceptor(it) }
                if (config.isDebug) {
                    // Added after the configured interceptors, so in debug mode it logs each
                    // request, with full bodies, as those interceptors changed it.
                    addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                }
            }
            .build()
    }

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(config.apiBaseUrl)
            .client(okHttpClient)
            // 空内容直接返回null，其余交给Gson转换
            .addConverterFactory(NullOrEmptyConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private val services = ConcurrentHashMap<KClass<*>, Any>()

    /**
     * 获取接口服务实例（每种服务只创建一次）
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getService(service: KClass<T>): T {
        // Keyed by the interface's KClass; later calls for the same class return the cached proxy.
        return services.getOrPut(service) { retrofit.create(service.java) } as T
    }
}
