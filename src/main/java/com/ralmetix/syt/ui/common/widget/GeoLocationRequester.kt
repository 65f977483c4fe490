/*
 * A composable that asks for location access before a location-dependent feature is used. On first
 * composition it either requests the coarse and fine location permissions right away, if the
 * stored user choice allows location, or first shows a blocking explanation dialog. The launch
 * effect and the dialog's positive button share one permission-request lambda. Its callbacks start
 * or stop the location plugin and write the outcome back to the global config flag, so that flag
 * decides the path on the next launch.
 */
package com.ralmetix.syt.ui.common.widget

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogProperties
import com.ralmetix.syt.core.plugin.location.GeoLocationPlugin
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.ui.common.dialog.AlertMessageDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.zenvotec.framework.utils.view.showToastMessage
import dagger.hilt.android.EntryPointAccessors

@Composable
fun GeoLocationRequester(onRefuseClick: () -> Unit, onGranted: () -> Unit = {}) {
    // In inspection mode nothing is drawn, and no entry point, effect or permission call runs.
    if (LocalInspectionMode.current) {
        return
    }
    val context = LocalContext.current
    val activity = LocalView.current.context as Activity
    //是否显示需要打开权限弹框
    var isShowOpenPermissionDialog by rememberSaveable {
        mutableStateOf(false)
    }
    // Both dependencies come from application-level Hilt entry points and are looked up again only
    // when the context changes.
    val amapLocationPlugin = remember(context) {
        EntryPointAccessors.fromApplication<GeoLocationPlugin.EntryPointProvider>(context).provideAMapLocationPlugin()
    }
    val userGlobalConfig = remember(context) {
        EntryPointAccessors.fromApplication<UserGlobalConfig.EntryPointProvider>(context).provideUserGlobalConfig()
    }
    // The lambda is remembered per context, so it keeps the activity, onRefuseClick and
    // dependencies from the composition that created it.
    val requestGeoPermission = remember(context) {
        {
            val geoPermissions = arrayOf(
                Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_FINE_LOCATION
            )
            // If both permissions are already held, no prompt appears and location starts at once,
            // without writing the config flag.
            if (!XXPermissions.isGranted(activity, geoPermissions)) {
                XXPermissions.with(activity).permission(geoPermissions)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            // At least one location permission counts as success: if only coarse
                            // is granted, allGranted is false but location still starts and the
                            // flag is set to true.
                            if (allGranted || permissions.any { it in geoPermissions }) {
                                amapLocationPlugin.startLocation()
                                userGlobalConfig.allowGeoLocation = true
                            } else {
                                onRefuseClick.invoke()
                                amapLocationPlugin.stopLocation()
                                userGlobalConfig.allowGeoLocation = false
                                activity.showToastMessage("请开启定位服务，应用需要定位服务保证正常运行")
                            }
                        }

                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            // Only a refusal of every location permission counts as refusal;
                            // approximate-only access is handled in onGranted.
                            if (geoPermissions.all { it in permissions }) {
                                onRefuseClick.invoke()
                                amapLocationPlugin.stopLocation()
                                userGlobalConfig.allowGeoLocation = false
                                activity.showToastMessage("请开启定位服务，应用需要定位服务保证正常运行")
                            }
                        }
                    })
            } else {
                amapLocationPlugin.startLocation()
            }
        }
    }

    LaunchedOnceEffect {
        // The flag is nullable, and only an explicit true skips the dialog; null, where no choice
        // is stored yet, or false shows it.
        if (userGlobalConfig.allowGeoLocation == true) {
            requestGeoPermission()
        } else {
            isShowOpenPermissionDialog = true
        }
    }

    if (isShowOpenPermissionDialog) {
        // Back press and outside taps cannot close the dialog, so the user must pick a button. The
        // positive button calls onGranted before the permission result is known, then requests
        // permission and stores true. The negative button stores false and reports refusal.
        AlertMessageDialog(
            messageText = "您好！该功能需要记录您的工作路线，需要您提供定位权限，请先开启定位后使用该功能！",
            btnPositiveText = "去打开",
            btnNegativeText = "拒绝",
            onBtnPositiveClick = {
                onGranted()
                requestGeoPermission()
                userGlobalConfig.allowGeoLocation = true
                isShowOpenPermissionDialog = false
            }, onBtnNegativeClick = {
                userGlobalConfig.allowGeoLocation = false
                isShowOpenPermissionDialog = false
                onRefuseClick.invoke()
            },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            ),
            onDismissRequest = {
                isShowOpenPermissionDialog = false
            }
        )
    }
}
