/*
 * Signs in or opens a work page, then feeds the app device events and records what the app
 * broadcasts and stores. The events are location fixes after permission is granted, a refused
 * permission, network loss and return, and a configuration change to landscape.
 */
package com.ralmetix.syt.background

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import com.ralmetix.syt.AppTest
import com.ralmetix.syt.Session
import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.launch.Host
import com.ralmetix.syt.petroleum.Petroleum
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** What the device tells the running app: GPS fixes, network changes, screen turns. */
class DeviceStateTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each matching broadcast appends read(intent) to the returned list in arrival order. The
     * receiver is not exported, so only the app's own broadcasts are heard.
     */
    private fun listen(action: String, read: (Intent) -> Any?): MutableList<Any?> = ArrayList<Any?>().also { heard ->
        ContextCompat.registerReceiver(app, object : BroadcastReceiver() {
            override fun onReceive(c: Context?, i: Intent) { heard += read(i) }
        }, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    @Test
    fun afterTheUserAllowsLocationOnAWorkPageEachFixReachesTheConfigAndItsReceivers() {
        val activity = Session.signedIn()
        // The fix is read from the extras, since its type is checked only later.
        val fixes = listen("ACTION_GEO_LOCATION") { it.extras?.get("geo_location") }
        Host.click(activity, "挖机")
        assertTrue(Host.waitFor(activity) { Host.hasText(activity, "计时模式") })
        Host.click(activity, "计时模式")
        assertTrue(Host.waitFor(activity) { Host.hasText(activity, "去打开") })
        // Tapping this grants location on the work page, which lets fixes flow.
        Host.click(activity, "去打开")

        // This injects one GPS fix with these coordinates.
        Host.locate(31.2304, 121.4737)
        val config = EntryPointAccessors.fromApplication(app, AppGlobalConfig.EntryPointProvider::class.java).provideAppGlobalConfig()
        // The fix is stored as the config's current location.
        assertTrue(Host.waitFor(activity) { config.currentLocation?.latitude == 31.2304 })
        // One fix must give exactly one broadcast.
        assertTrue(Host.waitFor(activity) { fixes.size == 1 })
        // The longitude must survive the broadcast within 1e-9.
        assertEquals(121.4737, (fixes.single() as android.location.Location).longitude, 1e-9)
    }

    @Test
    fun aUserWhoRefusesLocationIsToldAndLeavesTheWorkPage() {
        val activity = Petroleum.hub()
        // Both location permissions are denied before the page asks for them.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Host.click(activity, "加油")
        Host.see(activity, "保存数据")
        Host.click(activity, "去打开")
        // The request the page made is read back, so the reply can reuse its request code.
        val asked = shadowOf(activity).lastRequestedPermission
        // This answers as a user refusing every requested permission.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        Host.idle()
        // The toast must carry this exact message.
        assertEquals("请开启定位服务，应用需要定位服务保证正常运行", ShadowToast.getTextOfLatestToast())
        // The page closes, so its save button is no longer shown.
        assertTrue(Host.waitFor(activity) { !Host.hasText(activity, "保存数据") })
    }

    @Test
    fun networkChangesAndScreenTurnsAreBroadcast() {
        val activity = Session.signedIn()
        // The default is true, so a missing extra cannot pass as the false case.
        val network = listen("NETWORK_STATE_CHANGED_ACTION") { it.getBooleanExtra("isAvailable", true) }
        // -1 marks a missing orientation extra.
        val turns = listen("SCREEN_ORIENTATION_CHANGED_ACTION") { it.getIntExtra("orientation", -1) }

        Host.network(null)
        Host.network(NetworkCapabilities.TRANSPORT_WIFI)
        // Losing and regaining the network gives false then true, in that order.
        assertEquals(listOf(false, true), network)

        // A copy of the current configuration, changed only in orientation, is delivered as a turn
        // to landscape.
        activity.onConfigurationChanged(Configuration(activity.resources.configuration).apply {
            orientation = Configuration.ORIENTATION_LANDSCAPE
        })
        Host.idle()
        // One turn must give exactly one broadcast with the new orientation.
        assertEquals(listOf(Configuration.ORIENTATION_LANDSCAPE), turns)
    }
}
