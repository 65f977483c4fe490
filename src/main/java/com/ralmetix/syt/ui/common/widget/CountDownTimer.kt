package com.ralmetix.syt.ui.common.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner

import com.zenvotec.framework.ui.widget.others.CountDownTimer

/**
 * Composable Countdown Timer
 *
 * @param millisInFuture Total countdown duration in milliseconds
 * @param millisInterval Countdown interval in milliseconds
 * @param isRunning whether the timer is running
 * @param onTimerTick Called every interval, in milliseconds
 * @param onFinished Called when countdown finishes
 */
@Composable
fun CountDownTimer(
    millisInFuture: Long,
    millisInterval: Long = 1000L, // Default: 1 second
    isRunning: Boolean,
    onTimerTick: (Long, Long)-> Unit,
    onFinished: () -> Unit
) {
    // Kept across recompositions so a restart or disposal can reach the running instance.
    var countDownTimer by remember { mutableStateOf<CountDownTimer?>(null)}
    // Always use the latest callbacks without restarting the effect
    val currentOnTimerTick by rememberUpdatedState(onTimerTick)
    val currentOnFinish by rememberUpdatedState(onFinished)
    // Restarts only when the duration or running flag changes; a new millisInterval alone takes
    // effect at the next restart.
    LaunchedEffect(millisInFuture, isRunning) {
        if (isRunning) {
            // Cancel any earlier timer first so two never tick at once.
            countDownTimer?.cancel()
            countDownTimer = CountDownTimer(millisInFuture, millisInterval).apply {
                onProgressEvent = { millisUntilFinished, millisElapsed -> currentOnTimerTick(millisUntilFinished, millisElapsed) }
                onFinishedEvent = { currentOnFinish() }
            }
            countDownTimer?.start()
        } else {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle) {
        // Leaving composition, or a new lifecycle owner, stops the timer so no callbacks fire
        // afterwards.
        onDispose {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }
}
