/*
 * Sets the device number to the given text, replacing any earlier value.
 */
package com.ralmetix.syt.uim.pretroleum

private class UpdateDeviceNoUpdate(private val value: String) : (PetroleumWorkViewModel.UIState) -> Unit {

    override fun invoke(uiState: PetroleumWorkViewModel.UIState) {
        uiState.deviceNo = value
    }

}
