/*
 * Builds the app's single HTTP API manager. A companion function assembles the config (base URL,
 * interceptors, read timeout, debug flag) before the superclass constructor runs, and apiService
 * exposes the Retrofit interface through the resulting manager.
 */
package com.ralmetix.syt.api.core

import android.content.Context
import com.ralmetix.syt.api.core.interceptor.GenericInterceptor
import com.ralmetix.syt.api.core.interceptor.TokenDetectionInterceptor
import com.ralmetix.syt.api.service.AppApiService
import com.zenvotec.api.core.manager.HttpApiManager
import com.zenvotec.api.core.manager.HttpApiManagerConfig
import com.zenvotec.framework.utils.app.HiLogger
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

@Singleton
class ApiManager @Inject constructor(@ApplicationContext private val context: Context) :
    HttpApiManager(getDefaultApiManagerConfig(context)) {

    companion object {

        private fun getDefaultApiManagerConfig(context: Context): HttpApiManagerConfig {
            val interceptors: MutableList<Interceptor> =
                mutableListOf(GenericInterceptor(context), TokenDetectionInterceptor(context))
            return HttpApiManagerConfig(
                System.getProperty("syt.api.url", "https://api-server.example"),
                interceptors, readTimeout = 30L, isDebug = true
            )
        }

        private class HttpDefaultLogger : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                // Builds a tagged HiLogger instance for each message it writes.
                HiLogger.newInstance("HTTP[\uD83C\uDF10]").info(message)
            }
        }
    }

    /**
     * Resolved through getService on every read rather than held in a field.
     */
    val apiService: AppApiService get() = getService(AppApiService::class)
}
