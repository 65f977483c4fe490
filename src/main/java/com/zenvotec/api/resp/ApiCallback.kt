/*
 * Holds the outcome of an API call as either Success, which carries code, message and nullable
 * data, or Error, which carries code and message only.
 */
package com.zenvotec.api.resp

/**
 * 接口请求结果回调：成功（状态码、消息、数据）或失败（状态码、消息）
 */
sealed class ApiCallback<out T> {

    abstract val code: Int?

    abstract val message: String?

    /**
     * 请求成功
     */
    data class Success<out T>(
        override val code: Int?,
        override val message: String?,
        val dataResult: T?,
    ) : ApiCallback<T>()

    /**
     * 请求失败
     */
    data class Error(
        override val code: Int?,
        override val message: String?,
    ) : ApiCallback<Nothing>()
}
