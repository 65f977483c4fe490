/*
 * Runs a suspend task once per saved UI state, and skips it entirely in previews.
 */
package com.ralmetix.syt.ui.common.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalInspectionMode
import kotlinx.coroutines.CoroutineScope

@Composable
fun LaunchedOnceEffect(task: suspend CoroutineScope.() -> Unit) {
    if (LocalInspectionMode.current) {
        return
    }
    // Saveable, so the flag survives recreation and keeps the task from running again.
    val isLaunched = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(isLaunched) {
        if (!isLaunched.value) {
            task()
            // Set only after the task returns, so a cancelled run repeats next time.
            isLaunched.value = true
        }
    }
}
