/*
 * Handles a record press by handing the start handler a callback that resets the countdown to
 * maxMillis and sets the running flag to the reported value.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

internal class StartRecordClick(
    private val onStartRecordClick: ((isTimeWorking: (Boolean) -> Unit) -> Unit)?,
    private val isTimerRunningDelegate: MutableState<Boolean>,
    private val maxMillis: Long,
    private val millisVariantDelegate: MutableLongState,
) : () -> Unit {
    override fun invoke() {
        // Cleared first, even when onStartRecordClick is null.
        isTimerRunningDelegate.value = false
        onStartRecordClick?.invoke(
            TimerCallbackWithRecord(
                maxMillis,
                millisVariantDelegate,
                isTimerRunningDelegate,
            ),
        )
    }
}
