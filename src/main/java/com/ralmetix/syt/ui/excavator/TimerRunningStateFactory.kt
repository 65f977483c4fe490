package com.ralmetix.syt.ui.excavator

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates a new Compose state holding false on each call, so timers start stopped.
 */
private object TimerRunningStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
