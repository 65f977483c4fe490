/*
 * Closes the camera preview of the step that failed, first or final, leaving the captured picture
 * and other state untouched.
 */
package com.ralmetix.syt.uim.pretroleum

internal class TakePictureFailureUpdate(private val isFirstStep: Boolean) : (PetroleumWorkViewModel.UIState) -> Unit {

    override fun invoke(uiState: PetroleumWorkViewModel.UIState) {
        if (isFirstStep) {
            uiState.firstCameraPreviewEnable = false
        } else {
            uiState.finalCameraPreviewEnabled = false
        }
    }

}
