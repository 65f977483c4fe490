/*
 * Handles a timer on/off change by updating two shared Compose states: the remaining milliseconds
 * and the running flag.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

internal class TimerRunningChanged(
    private val maxMillis: Long,
    private val millisVariant: MutableLongState,
    private val isTimerRunning: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(running: Boolean) {
        // Restart the countdown from the full duration
        millisVariant.longValue = maxMillis
        // Runs after the reset, so stopping the timer also leaves the count at maxMillis.
        isTimerRunning.value = running
    }
}
