/*
 * Opens the first camera preview; the final preview flag is left unchanged.
 */
package com.ralmetix.syt.uim.pretroleum

private class StartFirstCameraPreviewUpdate : (PetroleumWorkViewModel.UIState) -> Unit {
    override fun invoke(uiState: PetroleumWorkViewModel.UIState) {
        uiState.firstCameraPreviewEnable = true
    }
}
