/*
 * Composable that exits the app only when back is pressed twice within about a second. The first
 * press moves the state from Idle to InitialTouch and shows a toast. A LaunchedEffect keyed on the
 * state resets it to Idle after 1000 ms. A second press before then sets ExitApplication, which
 * starts a job that, after 1200 ms, finishes the activity with a fade and exits the application.
 */
@file:JvmName("BackPressStateKt")

package com.ralmetix.syt.data.extra

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.*
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import com.ralmetix.syt.core.app.ShunYunTongApplication
import com.zenvotec.framework.R
import com.zenvotec.framework.utils.app.HiLogger
import com.zenvotec.framework.utils.view.showToastMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @description	: 处理应用的 BackPress 事件
 */
@Composable
fun BackHandlerForExitApplication() {
    val context = LocalContext.current
    val view = LocalView.current

    val coroutineScope = rememberCoroutineScope()
    var exitJob: Job? by remember { mutableStateOf(null) }
    var backPressState by remember { mutableStateOf<BackPressState>(BackPressState.Idle) }

    LaunchedEffect(backPressState) {
        if (backPressState == BackPressState.InitialTouch) {
            // A second press changes the key and cancels this effect, so the reset to Idle runs
            // only when no second press arrives in time.
            delay(1_000L)
            if (exitJob?.isCancelled != true) exitJob?.cancel()

            exitJob = null
            backPressState = BackPressState.Idle
            return@LaunchedEffect
        }
        if (backPressState == BackPressState.ExitApplication) {
            // Launched in the remembered composition scope, not the effect's own scope, so the job
            // is not tied to this effect run.
            exitJob = coroutineScope.launch {
                delay(1_200L)

                val activity = view.context as Activity
                activity.finish()
                // 这里覆盖 activity 跳转动画
                @Suppress("DEPRECATION")
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                // 退出应用
                ShunYunTongApplication.exitApplication()
                HiLogger.singleton().info("[BackHandler]提示：执行了退出应用的操作！")
            }
            return@LaunchedEffect
        }
    }

    if (!view.isInEditMode) {
        // Disabled once the state is ExitApplication, so later presses fall through to the default
        // back handling.
        BackHandler(
            enabled = backPressState in arrayOf(
                BackPressState.Idle,
                BackPressState.InitialTouch,
            ),
        ) {
            if (backPressState == BackPressState.Idle) {
                backPressState = BackPressState.InitialTouch
                context.showToastMessage("再按一次退出应用")
            } else {
                backPressState = BackPressState.ExitApplication
            }
        }
    }
}
