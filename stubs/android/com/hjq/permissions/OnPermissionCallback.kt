/*
 * Part of the small stand-in for the XXPermissions library (com.hjq.permissions), which no package
 * registry serves: the result callback, with the members the app implements.
 */
package com.hjq.permissions

fun interface OnPermissionCallback {
    /** [permissions] are the requested permissions now granted; [allGranted] tells whether that is all of them. */
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)

    /** [permissions] are the requested permissions still denied; [doNotAskAgain] tells whether one of them can no longer be asked for. */
    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {}
}
