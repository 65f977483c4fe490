/*
 * Same effect as TimerCallbackWithRecord: on each call the countdown returns to maxMillis and the
 * running flag takes the passed value.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

internal class ToggleTimerCallback(
    private val maxMillis: Long,
    private val millisVariantDelegate: MutableLongState,
    private val isTimerRunningDelegate: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        millisVariantDelegate.longValue = maxMillis
        isTimerRunningDelegate.value = value
    }
}
