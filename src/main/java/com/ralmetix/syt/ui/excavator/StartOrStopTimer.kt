/*
 * Toggles a countdown timer held in Compose state. When idle, it asks the start handler to begin
 * and passes it a callback that resets the countdown and sets the running flag. When running, it
 * stops at once and resets.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

internal class StartOrStopTimer(
    private val onStartRecordClick: ((isTimeWorking: (Boolean) -> Unit) -> Unit)?,
    private val maxMillis: Long,
    private val isTimerRunningDelegate: MutableState<Boolean>,
    private val millisVariantDelegate: MutableLongState,
) : () -> Unit {
    override fun invoke() {
        // If onStartRecordClick is null, a press while idle does nothing.
        if (!isTimerRunningDelegate.value) {
            onStartRecordClick?.invoke(
                ToggleTimerCallback(
                    maxMillis,
                    millisVariantDelegate,
                    isTimerRunningDelegate,
                ),
            )
        } else {
            // Stopping: reset the countdown to its full length.
            millisVariantDelegate.longValue = maxMillis
            isTimerRunningDelegate.value = false
        }
    }
}
