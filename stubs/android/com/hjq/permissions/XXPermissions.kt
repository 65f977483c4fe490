/*
 * A small stand-in for the XXPermissions library (com.hjq.permissions), which no package registry
 * serves. It holds only the members the app calls, and it checks and requests the permissions
 * through the Android API (ContextCompat.checkSelfPermission, and an ActivityResult launcher on the
 * context's activity), answering the callback with the real result.
 */
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

class XXPermissions private constructor(private val context: Context) {

    private val permissions = mutableListOf<String>()

    fun permission(permissions: Array<String>): XXPermissions {
        permissions.filterTo(this.permissions) { it !in this.permissions }
        return this
    }

    /**
     * Asks for the permissions not yet granted. The callback gets the granted ones, if any, and
     * whether all were granted, then the denied ones, if any; it is answered at once when nothing
     * needs asking or the context has no activity to ask through.
     */
    fun request(callback: OnPermissionCallback) {
        val requested = permissions.toList()
        val denied = requested.filterNot { isGranted(context, it) }
        val activity = context.findActivity() as? ComponentActivity
        if (denied.isEmpty() || activity == null || activity.isFinishing) {
            answer(requested, emptyMap(), callback)
            return
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "com.hjq.permissions#" + NEXT_REQUEST_KEY.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            answer(requested, result, callback)
        }
        launcher.launch(denied.toTypedArray())
    }

    private fun answer(requested: List<String>, result: Map<String, Boolean>, callback: OnPermissionCallback) {
        val granted = requested.filterTo(mutableListOf()) { result[it] == true || isGranted(context, it) }
        val denied = requested.filterNotTo(mutableListOf()) { it in granted }
        if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
        // A denied permission whose rationale the system no longer offers has been refused for good.
        val activity = context.findActivity()
        if (denied.isNotEmpty()) callback.onDenied(denied, activity != null && denied.any {
            !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        })
    }

    companion object {
        private val NEXT_REQUEST_KEY = AtomicInteger()

        @JvmStatic
        fun with(context: Context): XXPermissions = XXPermissions(context)

        @JvmStatic
        fun isGranted(context: Context, permissions: Array<String>): Boolean =
            permissions.all { isGranted(context, it) }

        private fun isGranted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        private fun Context.findActivity(): Activity? {
            var current: Context? = this
            while (current is ContextWrapper) {
                if (current is Activity) return current
                current = current.baseContext
            }
            return null
        }
    }
}
