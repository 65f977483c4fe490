/*
 * Runs a suspending API call from a ViewModel after a connectivity check and reports the outcome
 * through one callback. Returned data becomes ApiCallback.Success, while thrown failures are
 * mapped and become ApiCallback.Error.
 */
@file:JvmName("HttpStandardApiRequest")

package com.zenvotec.api.core

import androidx.lifecycle.ViewModel
import com.zenvotec.api.core.exception.HttpApiException
import com.zenvotec.api.core.exception.NetworkUnAvailableException
import com.zenvotec.api.core.exception.handleHttpErrorMessage
import com.zenvotec.framework.provider.ContextProvider
import com.zenvotec.api.resp.ApiCallback
import com.zenvotec.api.utils.isNetworkAvailable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job

/**
 * 普通网络请求：先检查网络是否可用，再执行请求，
 * 并通过 onResult 回调成功或失败的结果。
 */
fun <T : Any> ViewModel.doApiHttpRegularRequest(
    apiReq: suspend () -> T,
    onResult: (ApiCallback<T>) -> Unit = { _ -> },
): Job {
    return handleHttpApiRegularRequest(
        apiReq,
        onError = {
            onResult(ApiCallback.Error(it.code, it.message))
        },
    ) { code, msg, data
        -> onResult(ApiCallback.Success(code, msg, data))
    }
}

private fun <T : Any> ViewModel.handleHttpApiRegularRequest(
    apiRequest: suspend () -> T,
    onError: ((HttpApiException) -> Unit)? = null,
    onSucceed: (code: Int, msg: String?, data: T) -> Unit
): Job {
    // Maps any throwable delivered to this handler into an HttpApiException for onError; when
    // onError is null, the failure is not reported.
    val handler = CoroutineExceptionHandler { _, throwable ->
        onError?.invoke(throwable.handleHttpErrorMessage())
    }
    // 从网络获取并返回
    return launchInScope(context = handler) {
        // A null context counts as no network, since only an explicit true passes.
        if (ContextProvider.get().context?.isNetworkAvailable() != true) {
            // 抛出网络不可用异常。
            throw NetworkUnAvailableException()
        }
        // Success always carries code 200 and a null message; only the data comes from apiRequest.
        onSucceed(200, null, apiRequest())
    }

}
