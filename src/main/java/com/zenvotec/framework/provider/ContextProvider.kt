/*
 * Lazily builds one shared ContextProvider from AppContextProvider.mContext, using double-checked
 * locking on a volatile field, and exposes the Application behind that context.
 */
package com.zenvotec.framework.provider

import android.app.Application
import android.content.Context

/**
 *描述：统一的Context提供者
 */
class ContextProvider private constructor(val context: Context) {
    companion object {
        @Volatile
        private var instance: ContextProvider? = null

        fun get(): ContextProvider {
            if (instance == null) {
                synchronized(ContextProvider::class.java) {
                    // The second check inside the lock stops two threads that both passed the
                    // first check from each creating an instance; get throws IllegalStateException
                    // while AppContextProvider.mContext is still null.
                    if (instance == null) {
                        instance = ContextProvider(
                            AppContextProvider.mContext ?: throw IllegalStateException("context == null")
                        )
                    }
                }
            }
            return instance!!
        }
    }

    fun getApplication(): Application {
        return context.applicationContext as Application
    }
}
