/*
 * Formats an epoch-millisecond Long as text using the default locale and time zone.
 */
package com.ralmetix.syt.utils.base

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.toDateTimeString(pattern: String = "yyyy-MM-dd HH:mm:ss") =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))
