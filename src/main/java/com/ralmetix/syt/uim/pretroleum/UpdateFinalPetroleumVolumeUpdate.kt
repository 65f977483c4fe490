/*
 * Sets the final petroleum volume to the given text, stored as a string.
 */
package com.ralmetix.syt.uim.pretroleum

private class UpdateFinalPetroleumVolumeUpdate(private val value: String) : (PetroleumWorkViewModel.UIState) -> Unit {

    override fun invoke(uiState: PetroleumWorkViewModel.UIState) {
        uiState.finalPetroleumVolume = value
    }

}
