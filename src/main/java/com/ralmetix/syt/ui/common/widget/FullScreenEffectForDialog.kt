/*
 * Hides and restores the Android system bars for full-screen pages and dialogs. The page
 * composable makes the navigation bar transparent, waits, then hides the system bars and display
 * cutout, and hides them again when it leaves composition. The dialog composable sets bar
 * visibility through the accompanist system UI controller instead. The two plain functions hide or
 * show the bars directly, and both require the view's context to be an Activity.
 */
package com.ralmetix.syt.ui.common.widget

import android.app.Activity
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.ralmetix.syt.utils.view.navigationBarBackground
import com.ralmetix.syt.utils.view.uiWindow
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 页面中使用: 进入时延迟隐藏系统栏, 离开时再次隐藏系统栏
 */
@Composable
fun FullScreenEffectForDialogWithPage(){
    val localView = LocalView.current
    val scope = rememberCoroutineScope()
    //initEffect
    DisposableEffect(Unit) {
        // The coroutine runs in the composition's scope, so it is cancelled if the page leaves
        // within the 800 ms delay; onDispose still hides the bars in that case.
        scope.launch {
            // The cast throws if the view's context is not an Activity.
            @Suppress("LocalVariableName")
            val _activity = localView.context as Activity
            _activity.window.navigationBarColor = Color.Transparent.toArgb()

            delay(800)
            WindowInsetsControllerCompat(_activity.window, localView).apply {
                hide(WindowInsetsCompat.Type.systemBars())
                hide(WindowInsetsCompat.Type.displayCutout())
                // With this behavior a swipe reveals the bars only briefly, and they hide again on
                // their own.
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
        //dispose
        onDispose {
            // Hides the bars again as the page leaves, so the screen stays full-screen after it is
            // gone.
            hideSystemBarByWindowInsetsController(localView)
        }
    }
}

/**
 * 全屏的时候调用
 */
@Composable
fun FullScreenEffectForDialogWithDialog(fullScreen: Boolean) {
    //initEffect
    val context = LocalContext.current
    val systemUiController = rememberSystemUiController()
    // The effect reruns only when the controller or context changes; a change to fullScreen alone
    // does not rerun it.
    DisposableEffect(systemUiController, context) {
        // For example, fullScreen = false shows the bars and skips the block below.
        systemUiController.isSystemBarsVisible = !fullScreen
        if (fullScreen) {
            systemUiController.uiWindow?.navigationBarBackground?.visibility = View.GONE
            systemUiController.uiWindow?.navigationBarColor = Color.Transparent.toArgb()
            systemUiController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        onDispose {
        }
    }
}

/**
 * WindowInsetsControllerCompat: 隐藏系统栏, 只是简单的API调用, 只设置状态, 不会监听改变
 */
fun hideSystemBarByWindowInsetsController(localView: View) {
    val oldActivity = localView.context as Activity
    oldActivity.window.navigationBarColor = Color.Transparent.toArgb()
    WindowInsetsControllerCompat(oldActivity.window, localView).apply {
        hide(WindowInsetsCompat.Type.systemBars())
        hide(WindowInsetsCompat.Type.displayCutout())
        systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
    // Safe call: if the window has no navigation bar background view, only the inset changes
    // apply.
    oldActivity.window.navigationBarBackground?.visibility = View.GONE
}

/**
 * WindowInsetsControllerCompat: 恢复显示系统栏
 */
fun recoverSystemBarByWindowInsetsController(localView: View) {
    val oldActivity = localView.context as Activity
    WindowInsetsControllerCompat(oldActivity.window, localView).apply {
        show(WindowInsetsCompat.Type.systemBars())
    }
    // Showing the bars also sets the navigation bar back to opaque black and makes its background
    // view visible again.
    oldActivity.window.navigationBarColor = Color.Black.toArgb()
    oldActivity.window.navigationBarBackground?.visibility = View.VISIBLE
}
