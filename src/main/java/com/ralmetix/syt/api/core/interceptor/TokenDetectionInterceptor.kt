/*
 * Passes each request through unchanged. On an HTTP 401 response it broadcasts a token-invalid
 * notice, then still returns that same response to the caller.
 */
package com.ralmetix.syt.api.core.interceptor

import android.content.Context
import com.ralmetix.syt.ui.common.widget.BroadcastReceiverHandler
import okhttp3.Interceptor
import okhttp3.Response

class TokenDetectionInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            BroadcastReceiverHandler.sendTokenInvalid(context)
        }
        return response
    }
}
