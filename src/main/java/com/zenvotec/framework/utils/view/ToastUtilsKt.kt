/*
 * Extension functions that let a Context or Fragment show a toast through the ToastUtils
 * singleton, resolving string resources first and always handing it the application context.
 */
@file:JvmName("ToastUtilsKt")

package com.zenvotec.framework.utils.view

import android.content.Context
import android.widget.Toast

import androidx.fragment.app.Fragment

/**
 * Unlike the other overloads, gravity comes before duration here, so positional callers must
 * follow this order.
 */
fun Context.showToastMessage(
    msgId: Int,
    args: Array<Any> = arrayOf(),
    gravity: Int = 81,
    duration: Int = Toast.LENGTH_SHORT,
    offsetX: Int = 0,
    offsetY: Int = 160
) = ToastUtils.singleton()?.showToastMessage(
    this.applicationContext,
    if (args.isEmpty()) getString(msgId) else getString(msgId, *args),
    duration,
    gravity,
    offsetX,
    offsetY
)

fun Context.showToastMessage(
    message: CharSequence?,
    duration: Int = Toast.LENGTH_SHORT,
    gravity: Int = 81,
    offsetX: Int = 0,
    offsetY: Int = 160
) {
    // Returning early means empty text never re-shows the previous toast, unlike calling
    // ToastUtils directly.
    if (message.isNullOrEmpty()) return
    ToastUtils.singleton()?.showToastMessage(
        this.applicationContext,
        message,
        duration,
        gravity,
        offsetX,
        offsetY
    )
}

/**
 * requireContext throws if the fragment is not attached; gravity and duration are passed in the
 * order the msgId overload expects.
 */
fun Fragment.showToastMessage(
    msgId: Int,
    args: Array<Any>,
    duration: Int = Toast.LENGTH_SHORT,
    gravity: Int = 81,
    offsetX: Int = 0,
    offsetY: Int = 160
) = requireContext().showToastMessage(msgId, args, gravity, duration, offsetX, offsetY)

fun Fragment.showToastMessage(
    messageId: Int,
    duration: Int = Toast.LENGTH_SHORT,
    gravity: Int = 81,
    offsetX: Int = 0,
    offsetY: Int = 160
) = requireContext().showToastMessage(
    requireContext().getString(messageId),
    duration,
    gravity,
    offsetX,
    offsetY
)

fun Fragment.showToastMessage(
    message: CharSequence?,
    duration: Int = Toast.LENGTH_SHORT,
    gravity: Int = 81,
    offsetX: Int = 0,
    offsetY: Int = 160
) = requireContext().showToastMessage(message, duration, gravity, offsetX, offsetY)
