/*
 * Runs the callback at once when camera and image-reading permissions are both held; otherwise
 * requests them and runs it only if every one is granted.
 */
package com.ralmetix.syt.utils.view

import android.Manifest
import android.content.Context
import com.hjq.permissions.XXPermissions
import com.zenvotec.framework.utils.view.showToastMessage

fun Context.requestCameraPermissions(onGranted: () -> Unit){
    val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
    if (XXPermissions.isGranted(this, permissions)) {
        onGranted()
    } else {
        XXPermissions.with(this)
            .permission(permissions)
            .request { _, all ->
                if (all) {
                    onGranted()
                } else {
                    // A partial grant lands here, so the callback is skipped and only a toast is
                    // shown.
                    showToastMessage("请打开设备拍照权限和文件存储权限")
                }
            }
    }
}
