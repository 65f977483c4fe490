/*
 * An Activity extension sets requestedOrientation and returns the activity for chaining.
 */
@file:JvmName("HostActivityKt")

package com.ralmetix.syt

import android.app.Activity

fun Activity.setOrientation(orientation: Int): Activity {
    requestedOrientation = orientation
    return this
}
