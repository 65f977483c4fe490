/*
 * Provides one lazily created, shared HTTP manager for the WeChat backend and gives access to its
 * WxApiService. The default config takes the base URL from the syt.wx.url system property, sets a
 * read timeout of 30 and turns debug off. Each newInstance call makes a separate manager that is
 * not shared.
 */
package com.ralmetix.syt.core.plugin.tencent.api

import com.ralmetix.syt.core.plugin.tencent.api.service.WxApiService
import com.zenvotec.api.core.manager.HttpApiManager
import com.zenvotec.api.core.manager.HttpApiManagerConfig
import com.zenvotec.framework.utils.app.HiLogger
import kotlin.jvm.JvmStatic
import okhttp3.logging.HttpLoggingInterceptor

@Suppress("unused")
class WxApiManager private constructor(config: HttpApiManagerConfig) : HttpApiManager(config) {
  companion object {
    @Volatile
    private var instance: WxApiManager? = null
    /**
     * The system property is read each time this runs, so it must be set before the first
     * singleton call to have any effect.
     */
    private fun getDefaultApiManagerConfig() = HttpApiManagerConfig(
      apiBaseUrl = System.getProperty("syt.wx.url", "https://service.example"),
      interceptors = mutableListOf(),
      mutableListOf(),
      readTimeout = 30,
      isDebug = false
    )

    @JvmStatic
    fun singleton(): WxApiManager {
      if (instance == null) {
        synchronized(WxApiManager::class.java) {
          if (instance == null) {
            instance = newInstance(getDefaultApiManagerConfig())
          }
        }
      }
      return instance ?: newInstance(getDefaultApiManagerConfig())
    }

    @JvmStatic
    fun newInstance(config: HttpApiManagerConfig = getDefaultApiManagerConfig()) = WxApiManager(config)

    /**
     * Each call goes through the shared singleton, so every caller gets its service from the same
     * manager.
     */
    fun getWxService() = singleton().run {
      getService(WxApiService::class)
    }

    private class HttpDefaultLogger : HttpLoggingInterceptor.Logger {
      override fun log(message: String) {
        HiLogger.newInstance("HTTP[\uD83C\uDF10]").info(message)
      }
    }
  }
}
