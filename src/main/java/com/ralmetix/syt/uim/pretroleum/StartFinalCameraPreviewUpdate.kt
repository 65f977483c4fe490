/*
 * Switches to the final camera preview, closing the first preview so only one is open.
 */
package com.ralmetix.syt.uim.pretroleum

private class StartFinalCameraPreviewUpdate : (PetroleumWorkViewModel.UIState) -> Unit {
    override fun invoke(uiState: PetroleumWorkViewModel.UIState) {
        uiState.firstCameraPreviewEnable = false
        uiState.finalCameraPreviewEnabled = true
    }
}
