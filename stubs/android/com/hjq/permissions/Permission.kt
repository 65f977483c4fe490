/*
 * Part of the small stand-in for the XXPermissions library (com.hjq.permissions), which no package
 * registry serves: the permission names the app uses.
 */
package com.hjq.permissions

object Permission {
    const val ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
    const val ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"
}
