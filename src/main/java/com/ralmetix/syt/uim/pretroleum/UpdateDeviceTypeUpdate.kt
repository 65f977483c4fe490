/*
 * Sets deviceType to the given value, overriding any default set during initialization.
 */
package com.ralmetix.syt.uim.pretroleum

private class UpdateDeviceTypeUpdate(private val value: Int) : (PetroleumWorkViewModel.UIState) -> Unit {

    override fun invoke(uiState: PetroleumWorkViewModel.UIState) {
        uiState.deviceType = value
    }

}
