/*
 * Keeps the host Activity in landscape with hidden system bars while the composable's lifecycle is
 * resumed. It registers one lifecycle observer per effect run: on stop it can switch back to
 * portrait and restore the bars, and it forwards every event to the caller's callback. The
 * observer is removed when the composable leaves or when the lifecycle or flag changes.
 */
package com.ralmetix.syt.ui.common.widget

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.ralmetix.syt.setOrientation
import com.zenvotec.framework.utils.app.HiLogger

@Composable
fun FullScreenControlEffect(
    // 不可见时是否切回竖屏
    isNeedChangOrientation: Boolean = true,
    // 生命周期监听
    onLifecycleChange: (Lifecycle.Event) -> Unit =  {}
) {
    // 是否在预览
    if (LocalInspectionMode.current) {
        // In preview there is no real Activity, so no observer is registered and nothing is
        // forwarded.
        return
    }

    // 获取当前父视图
    val localView = LocalView.current
    // 生命周期
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The observer is built only when the effect restarts, so this lets it always call the newest
    // callback without registering again.
    val onCurrentLifecycleChange by rememberUpdatedState(onLifecycleChange)

    // A change to either key disposes the old observer before a new one is added.
    DisposableEffect(lifecycle, isNeedChangOrientation) {
        val context = localView.context
        val activity = (context as Activity)

        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                //创建
                Lifecycle.Event.ON_CREATE -> {
                    //设置横屏
                    activity.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                }
                //可见
                Lifecycle.Event.ON_RESUME -> {
                    // Requests orientation only when it is not already landscape, so a resume
                    // after ON_CREATE does not repeat the request.
                    if (activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        activity.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    }
                    hideSystemBarByWindowInsetsController(localView)
                }
                //不可见
                Lifecycle.Event.ON_STOP -> {
                    // The flag value is the one captured when this effect run started.
                    if (isNeedChangOrientation) {
                        activity.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        recoverSystemBarByWindowInsetsController(localView)
                    } else {
                        HiLogger.singleton().info("无需切换屏幕方向!")
                    }
                }
                else -> {
                    HiLogger.singleton().info("FullScreenControlEffect  ==> LifecycleEvent: $event")
                }
            }
            // The callback runs after the built-in handling, for handled and logged events alike.
            onCurrentLifecycleChange(event)
        }
        // A lifecycle that is already resumed replays ON_CREATE, ON_START and ON_RESUME to the new
        // observer, so the landscape setup still runs.
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
