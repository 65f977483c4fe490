/*
 * Compose helpers that listen for broadcasts only while they are in composition. BroadcastReceiver
 * registers a receiver for one action that other apps cannot send to, and unregisters it when it
 * leaves composition. The other functions wrap it, each reading one extra from the intent and
 * passing it on. The newest callback is always the one used, and swapping it does not register
 * again.
 */
package com.ralmetix.syt.ui.common.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import com.ralmetix.syt.data.extra.WorkModeType

@Composable
fun BroadcastReceiver(
    action: String,
    onReceive: (Intent?) -> Unit
) {
    val context = LocalContext.current
    // The receiver reads this state at delivery time, so a recomposition with a new lambda reaches
    // it without registering again.
    val currentOnReceive by rememberUpdatedState(onReceive)

    // Registers again only when the context changes, and onDispose pairs each registration with
    // one unregister.
    DisposableEffect(context) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action != action) return
                currentOnReceive(intent)
            }
        }
        ContextCompat.registerReceiver(
            context,
            receiver,
            IntentFilter(action),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        onDispose {
            context.unregisterReceiver(receiver)
        }
    }
}

@Composable
fun GeoLocationReceiver(
    onReceive: (Location?) -> Unit
) {
    // Previews and inspection mode register nothing.
    if (LocalInspectionMode.current) return

    BroadcastReceiver(action = "ACTION_GEO_LOCATION") { intent ->
        onReceive(intent?.let { IntentCompat.getParcelableExtra(it, "geo_location", Location::class.java) })
    }
}

@Composable
fun TokenInvalidReceiver(
    onReceive: (Intent?) -> Unit
) = BroadcastReceiver("ACTION_TOKEN_INVALID", onReceive = onReceive)

@Composable
fun DataUploadStateChangedReceiver(
    detectType: WorkModeType,
    onReceive: (Intent?) -> Unit
) {
    BroadcastReceiver("ACTION_UPLOAD_STATE_CHANGED") { intent ->
        val type = intent?.getStringExtra("detect_type")
            ?.run { with(WorkModeType) { toWorkModeType() } }
        if (type == detectType) {
            onReceive(intent)
        }
    }
}

@Composable
fun NetworkStateChangedReceiver(
    onReceive: (Boolean) -> Unit
) = BroadcastReceiver("NETWORK_STATE_CHANGED_ACTION") {
    // A null intent or a missing extra counts as available.
    onReceive(it?.getBooleanExtra("isAvailable", true) ?: true)
}

@Composable
fun ScreenOrientationChangedReceiver(
    onReceive: (Int) -> Unit
) = BroadcastReceiver("SCREEN_ORIENTATION_CHANGED_ACTION") {
    // -1 stands for a missing intent or orientation extra.
    onReceive(it?.getIntExtra("orientation", -1) ?: -1)
}
