/*
 * A small stand-in for the LogX library (com.king.logx, com.github.jenly1314:logx), which no package
 * registry serves; camera-scan and zxing-lite log through it. It holds only the static members they
 * call, and it logs through android.util.Log, the message formatted with its arguments as String.format does.
 */
package com.king.logx

import android.util.Log

object LogX {
    private const val TAG = "LogX"

    private fun format(message: String, args: Array<out Any?>) = if (args.isEmpty()) message else message.format(*args)

    @JvmStatic
    fun d(message: String, vararg args: Any?) {
        Log.d(TAG, format(message, args))
    }

    @JvmStatic
    fun w(t: Throwable) {
        Log.w(TAG, t)
    }

    @JvmStatic
    fun e(t: Throwable) {
        Log.e(TAG, t.message, t)
    }

    @JvmStatic
    fun e(t: Throwable, message: String, vararg args: Any?) {
        Log.e(TAG, format(message, args), t)
    }
}
