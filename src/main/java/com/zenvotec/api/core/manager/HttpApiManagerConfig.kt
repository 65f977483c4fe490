package com.zenvotec.api.core.manager

import okhttp3.Interceptor

/**
 * Http接口管理配置
 *
 * @property apiBaseUrl          接口基址
 * @property interceptors        应用拦截器
 * @property networkInterceptors 网络拦截器
 * @property readTimeout         超时时长（秒），用于连接、读取和写入
 * @property isDebug             调试模式下打印请求日志
 */
class HttpApiManagerConfig(
    val apiBaseUrl: String,
    val interceptors: MutableList<Interceptor> = mutableListOf(),
    val networkInterceptors: MutableList<Interceptor> = mutableListOf(),
    val readTimeout: Long = 30L,
    val isDebug: Boolean = false,
)
