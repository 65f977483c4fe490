/*
 * Resets the capture flow by closing both camera previews and removing all collected extra images.
 */
package com.ralmetix.syt.uim.pretroleum

private class ResetUIStateUpdate : (PetroleumWorkViewModel.UIState) -> Unit {
    override fun invoke(uiState: PetroleumWorkViewModel.UIState) {
        uiState.firstCameraPreviewEnable = false
        uiState.finalCameraPreviewEnabled = false
        uiState.extraImageFiles.clear()
    }
}
