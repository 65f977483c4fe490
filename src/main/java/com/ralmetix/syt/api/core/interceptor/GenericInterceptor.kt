/*
 * Rewrites each outgoing request to carry fixed app-version and OS headers, a Connection: close
 * header on API 21 and 22, and the stored user token when it is non-empty. Headers are collected
 * on a builder, and the request is replaced only once build succeeds, so any exception lets the
 * original request proceed.
 */
package com.ralmetix.syt.api.core.interceptor

import android.content.Context
import android.os.Build
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.zenvotec.framework.utils.app.HiLogger
import dagger.hilt.android.EntryPointAccessors
import okhttp3.Interceptor
import okhttp3.Response

class GenericInterceptor(private val context: Context) : Interceptor {

    /**
     * Looked up through a Hilt entry point on first use, since ApiManager constructs this
     * interceptor directly instead of injecting it.
     */
    private val userGlobalConfig: UserGlobalConfig by lazy {
        EntryPointAccessors.fromApplication(context, UserGlobalConfig.EntryPointProvider::class.java)
            .provideUserGlobalConfig()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        try {
            var builder = request.newBuilder()
                .header("App-Version-Name", "1.8.0")
                .header("App-Version-Code", "8")
                .header("Device-OS-Type", "android")
            try {
                @Suppress("DEPRECATION")
                val versionCodes = intArrayOf(Build.VERSION_CODES.LOLLIPOP, Build.VERSION_CODES.LOLLIPOP_MR1)
                // For example, SDK_INT 22 gets the header and 23 does not. A failure here is only
                // logged, and the other headers are still applied.
                if (versionCodes.contains(Build.VERSION.SDK_INT)) {
                    builder = builder.header("Connection", "close")
                }
            } catch (e: Exception) {
                HiLogger.singleton().printStackTrace(e)
            }
            // A null or empty token means no token header is sent.
            userGlobalConfig.userToken?.let {
                if (it.isNotEmpty()) {
                    builder = builder.header("token", it)
                }
            }
            request = builder.build()
        } catch (e: Exception) {
            HiLogger.singleton().printStackTrace(e)
        }
        return chain.proceed(request)
    }
}
