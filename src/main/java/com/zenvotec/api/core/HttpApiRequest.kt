/*
 * Runs an API call in viewModelScope and reports its outcome through one ApiCallback.
 * doHttpApiRequest wraps handleHttpApiRequest, which checks connectivity, awaits the request and
 * throws when the response's isSuccessful flag is false. Every failure ends in the coroutine's
 * exception handler, which maps the throwable to an HttpApiException and reports it as
 * ApiCallback.Error. Success reports the code, the message and the inner data. The job is
 * cancelled together with the ViewModel's scope.
 */
@file:JvmName("HttpApiRequest")

package com.zenvotec.api.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvotec.api.core.exception.HttpApiException
import com.zenvotec.api.core.exception.NetworkUnAvailableException
import com.zenvotec.api.core.exception.handleHttpErrorMessage
import com.zenvotec.framework.provider.ContextProvider
import com.zenvotec.api.resp.ApiCallback
import com.zenvotec.api.resp.IBasicRespInfo
import com.zenvotec.api.utils.isNetworkAvailable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/* 统一的Http请求 */

/**
 * Http请求
 */
fun <T : Any> ViewModel.doHttpApiRequest(
    apiReq: suspend () -> IBasicRespInfo<T>,
    onResult: (ApiCallback<T>) -> Unit = {},
): Job {
    /* 请求并获取结果 */
    return handleHttpApiRequest(
        apiRequest = apiReq,
        onError = { onResult(ApiCallback.Error(it.code, it.message)) },
        onSucceed = { code, message, data ->
            onResult(ApiCallback.Success(code, message, data?.data))
        }
    )
}

/**
 * 处理Http请求
 * @param apiRequest 请求函数
 * @param onError    失败
 * @param onSucceed  成功
 */
private fun <T : Any> ViewModel.handleHttpApiRequest(
    apiRequest: suspend () -> IBasicRespInfo<T>,
    onError: ((HttpApiException) -> Unit)? = null,
    onSucceed: (code: Int, message: String, data: IBasicRespInfo<T>?) -> Unit
): Job {
    // A handler passed to launch receives uncaught exceptions from the block but not cancellation,
    // so a cancelled job invokes neither callback.
    return launchInScope(CoroutineExceptionHandler { _, throwable ->
        onError?.invoke(throwable.handleHttpErrorMessage())
    }) {
        /* 检查网络 */
        if (ContextProvider.get().context?.isNetworkAvailable() != true) {
            // A null context also lands here, because the check compares against true.
            throw NetworkUnAvailableException()
        }
        /* 请求 */
        val result = apiRequest()
        /* 结果判断 */
        if (!result.isSuccessful) {
            // Thrown so that a server-reported failure reaches onError through the same handler as
            // transport errors.
            throw HttpApiException(result.code, result.message, result.data)
        }
        /* 回调 */
        onSucceed(
            result.code,
            result.message,
            result
        )
    }
}

/**
 * 构建一个ViewModelScope
 */
fun ViewModel.launchInScope(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) = viewModelScope.launch(context, start, block)
