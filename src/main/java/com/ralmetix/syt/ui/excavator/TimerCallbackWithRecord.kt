/*
 * Callback given to the start handler: each report resets the countdown to maxMillis and sets the
 * running flag to the reported Boolean.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

internal class TimerCallbackWithRecord(
    private val maxMillis: Long,
    private val millisVariantDelegate: MutableLongState,
    private val isTimerRunningDelegate: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        millisVariantDelegate.longValue = maxMillis
        isTimerRunningDelegate.value = value
    }
}
