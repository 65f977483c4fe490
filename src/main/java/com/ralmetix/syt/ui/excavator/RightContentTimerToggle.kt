/*
 * Writes maxMillis into the shared long state, then stores the passed Boolean as the running flag.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

private class RightContentTimerToggle(
    private val maxMillis: Long,
    private val millisVariantDelegate: MutableLongState,
    private val isTimerRunningDelegate: MutableState<Boolean>,
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        // This reset runs for both true and false input.
        millisVariantDelegate.longValue = maxMillis
        isTimerRunningDelegate.value = it
    }
}
