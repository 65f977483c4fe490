/*
 * Click handler that first clears a shared screen-orientation flag, then starts an activity-result
 * launcher that takes no input and returns callback data with a nullable string.
 */
package com.ralmetix.syt.ui.muckcars

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

import com.ralmetix.syt.core.route.Contracts

private class TransportRouteNoSweepCodeLaunch(
    private val launcher: ManagedActivityResultLauncher<Nothing?, Contracts.CallbackData<String?>>,
    private val needAdjustScreenOrientation: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The flag is set to false before launch, so it already reads false when the launched
        // activity starts.
        needAdjustScreenOrientation.value = false
        launcher.launch(null)
    }
}
