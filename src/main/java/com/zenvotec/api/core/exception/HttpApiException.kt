package com.zenvotec.api.core.exception

/**
 * 接口请求异常：携带状态码、消息及服务器返回的数据
 */
open class HttpApiException(
    val code: Int,
    override val message: String?,
    val data: Any? = null,
) : Exception(message)
