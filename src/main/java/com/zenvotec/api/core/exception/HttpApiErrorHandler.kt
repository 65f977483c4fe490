/*
 * Maps any Throwable from a request to an HttpApiException with a code and a localized message.
 * handleHttpErrorMessage picks the case by exception type and hands Retrofit HttpException
 * instances to httpExceptionToApiException, which picks by substrings of the exception message.
 * Messages come from string resources through the shared context, so without a context each
 * message is null while the code is still set.
 */
package com.zenvotec.api.core.exception

import android.content.Context
import com.google.gson.JsonIOException
import com.google.gson.stream.MalformedJsonException
import com.zenvotec.api.R
import com.zenvotec.framework.provider.ContextProvider
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * 网络异常错误处理
 */
fun Throwable.handleHttpErrorMessage(): HttpApiException {
    val ctx = ContextProvider.get().context
    return when {
        this is UnknownHostException -> HttpApiException(
            -100003, ctx?.getString(R.string.net_state_no_host))

        this is ConnectException -> HttpApiException(
            HttpURLConnection.HTTP_BAD_REQUEST,
            ctx?.getString(R.string.net_state_disconnect))

        this is SocketTimeoutException -> HttpApiException(
            HttpURLConnection.HTTP_CLIENT_TIMEOUT,
            ctx?.getString(R.string.net_state_connect_timeout))

        this is HttpException -> httpExceptionToApiException(this, ctx)

        this is MalformedJsonException || this is JsonIOException
        -> HttpApiException(-100001, ctx?.getString(R.string.net_state_server_analysis_err))

        // An HttpApiException, such as NetworkUnAvailableException, passes through unchanged and
        // keeps its own code and message.
        this is HttpApiException -> this

        else -> {
            // The cause message is formatted into the request-failed string, so the cancellation
            // check below matches whenever the cause message contains that text.
            val msg = ctx?.getString(R.string.net_state_request_failed, message)
            HttpApiException(
                -100000,
                // 协程被取消时产生的异常消息不展示
                if (msg?.contains("Job was cancelled") == true) "" else msg
            )
        }
    }
}

private fun httpExceptionToApiException(
    httpException: HttpException,
    ctx: Context?,
): HttpApiException {
    val exceptionMessage = httpException.message
    return when {
        // Checks run in order and the first match wins. The 401 test is case-sensitive, while the
        // 404 and 429 tests ignore case. For example, the message "HTTP 404 Not Found" yields code
        // 404 with the not-found string.
        exceptionMessage?.contains("HTTP 401") == true ->
            HttpApiException(
                HttpURLConnection.HTTP_UNAUTHORIZED,
                ctx?.getString(R.string.net_state_unauthorized)
            )

        exceptionMessage?.contains("HTTP 404", true) == true ->
            HttpApiException(
                HttpURLConnection.HTTP_NOT_FOUND,
                ctx?.getString(R.string.net_state_not_found)
            )

        // A 429 response is reported with code HTTP_BAD_REQUEST, not 429.
        exceptionMessage?.contains("HTTP 429", true) == true ->
            HttpApiException(
                HttpURLConnection.HTTP_BAD_REQUEST,
                ctx?.getString(R.string.net_state_operate_too_many_times)
            )

        exceptionMessage?.contains("Internal Server Error") == true ->
            HttpApiException(
                HttpURLConnection.HTTP_INTERNAL_ERROR,
                ctx?.getString(R.string.net_state_server_err)
            )

        exceptionMessage?.contains("502 Bad Gateway") == true ->
            HttpApiException(
                HttpURLConnection.HTTP_BAD_GATEWAY,
                ctx?.getString(R.string.net_state_bad_gateway)
            )

        exceptionMessage?.contains("HTTP 503") == true ->
            HttpApiException(
                HttpURLConnection.HTTP_UNAVAILABLE,
                ctx?.getString(R.string.net_state_http_unavailable)
            )

        else -> {
            // Falls back to the exception message, or to Retrofit's HTTP status message when that
            // is null.
            HttpApiException(-100000, exceptionMessage ?: httpException.message())
        }
    }
}
