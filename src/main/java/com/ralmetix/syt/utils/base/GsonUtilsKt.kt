/*
 * Gson helpers that log any exception and return null instead of throwing.
 */
package com.ralmetix.syt.utils.base

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvotec.framework.utils.app.HiLogger

/**
 * The anonymous TypeToken subclass keeps reified T with its generic arguments, such as List<Item>,
 * for parsing.
 */
inline fun <reified T> String.fromJson(): T? =
    try {
        Gson().fromJson(
            this,
            object : TypeToken<T>() {}.type
        )
    } catch (e: Exception) {
        HiLogger.singleton().printStackTrace(e)
        null
    }

fun Any.toJsonString(): String? =
    try {
        Gson().toJson(this)
    } catch (e: Exception) {
        HiLogger.singleton().printStackTrace(e)
        null
    }
