/*
 * Shows one toast at a time through a lazily created shared instance: each non-empty message
 * cancels and drops the previous toast, builds a new one, applies duration, text and position,
 * then shows it.
 */
package com.zenvotec.framework.utils.view

import android.content.Context
import android.widget.Toast

import com.zenvotec.framework.utils.app.HiLogger

/**
 * Toast 工具类
 */
class ToastUtils private constructor() {
    private var mToast: Toast? = null

    fun showToastMessage(
        context: Context?,
        message: CharSequence?,
        duration: Int = Toast.LENGTH_SHORT,
        gravity: Int = 81, // Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
        offsetX: Int = 0,
        offsetY: Int = 160
    ) {
        // Null or empty text builds nothing and only re-shows the last toast held, if any.
        if (null == message || message.isEmpty()) {
            mToast?.show()
            return
        }
        try {
            // Clearing mToast here means the next line always creates a new toast.
            cancelToast()
            @Suppress("DEPRECATION")
            mToast = mToast ?: Toast.makeText(context, message, duration)
            mToast?.setDuration(duration)
            mToast?.setText(message)
            mToast?.setGravity(gravity, offsetX, offsetY)
        } catch (e: Exception) {
            HiLogger.singleton().printStackTrace(e)
        } finally {
            // Runs after a caught failure too; if makeText threw, mToast is null and nothing
            // shows.
            mToast?.show()
        }
    }

    private fun cancelToast() {
        if (null != mToast) {
            mToast?.cancel()
            mToast = null
        }
    }

    companion object {
        private var instance: ToastUtils? = null

        /**
         * 获取单实例
         */
        @JvmStatic
        fun singleton(): ToastUtils? {
            if (null == instance) {
                synchronized(ToastUtils::class.java) {
                    if (null == instance) instance = ToastUtils()
                }
            }
            return instance
        }
    }
}
