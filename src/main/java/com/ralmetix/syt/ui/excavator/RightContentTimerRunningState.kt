/*
 * Each call returns a new, separate MutableState<Boolean> that starts as false.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object RightContentTimerRunningState : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
