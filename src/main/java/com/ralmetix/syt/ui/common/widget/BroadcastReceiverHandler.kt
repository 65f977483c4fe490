/*
 * Sends broadcasts that reach only this app, letting other components react to location, token,
 * upload, network and orientation events. Each sender builds an Intent with one of the action
 * constants, limits it to this app's package with setPackage, and attaches at most one extra. A
 * receiver must register for the matching action string and read the extra under the key used
 * here.
 */
package com.ralmetix.syt.ui.common.widget

import android.content.Context
import android.content.Intent
import android.location.Location
import com.ralmetix.syt.data.extra.WorkModeType

object BroadcastReceiverHandler {
    const val GeoLocationAction = "ACTION_GEO_LOCATION"
    const val NetworkStateChangedAction = "NETWORK_STATE_CHANGED_ACTION"
    const val DataUploadStateChangedAction = "ACTION_UPLOAD_STATE_CHANGED"
    const val ScreenOrientationChangedAction = "SCREEN_ORIENTATION_CHANGED_ACTION"
    const val TokenInvalidAction = "ACTION_TOKEN_INVALID"
    fun sendGeoLocation(context: Context, location: Location?) {
        // A null location is still put under "geo_location", so receivers must handle a missing
        // Location.
        context.sendBroadcast(Intent(GeoLocationAction).setPackage(context.packageName).putExtra("geo_location", location))
    }

    fun sendTokenInvalid(context: Context) {
        context.sendBroadcast(Intent(TokenInvalidAction).setPackage(context.packageName))
    }

    fun sendDataUploadChanged(context: Context, workMode: WorkModeType) {
        context.sendBroadcast(Intent(DataUploadStateChangedAction).setPackage(context.packageName).putExtra("detect_type", workMode.value))
    }

    fun sendNetworkStateChanged(context: Context, isAvailable: Boolean) {
        context.sendBroadcast(Intent(NetworkStateChangedAction).setPackage(context.packageName).putExtra("isAvailable", isAvailable))
    }

    fun sendScreenOrientationChanged(context: Context, orientation: Int) {
        context.sendBroadcast(Intent(ScreenOrientationChangedAction).setPackage(context.packageName).putExtra("orientation", orientation))
    }
}
