/*
 * Records a successful capture for the first or final step: it stamps time and location once per
 * step, closes that step's preview and stores the picture.
 */
package com.ralmetix.syt.uim.pretroleum

import com.ralmetix.syt.utils.base.DateTimeUtils
import java.io.File

internal class TakePictureSuccessUpdate(private val isFirstStep: Boolean, private val viewModel: PetroleumWorkViewModel, private val outputFile: File?) : (PetroleumWorkViewModel.UIState) -> Unit {

    override fun invoke(uiState: PetroleumWorkViewModel.UIState) {
        if (isFirstStep) {
            // Only the first capture of the step sets the time, so retaking a photo keeps the
            // original timestamp.
            if (uiState.firstRecordTime == null) { // 尚未获取过本步骤记录时间
                uiState.firstRecordTime = DateTimeUtils.getCurrentTimeMillis()
            }
            if (uiState.firstCoordinate == null) { // 尚未获取过本步骤坐标
                // The coordinate likewise stays at the location of the first capture.
                uiState.firstCoordinate = viewModel.appGlobalConfig.currentLocation
            }
            uiState.firstCameraPreviewEnable = false
            // A null file replaces any earlier picture for this step.
            uiState.firstCameraPicture = outputFile
        } else {
            if (uiState.finalRecordTime == null) { // 尚未获取过本步骤记录时间
                uiState.finalRecordTime = DateTimeUtils.getCurrentTimeMillis()
            }
            if (uiState.finalCoordinate == null) { // 尚未获取过本步骤坐标
                uiState.finalCoordinate = viewModel.appGlobalConfig.currentLocation
            }
            uiState.finalCameraPreviewEnabled = false
            // As in the first step, a null file here also replaces the earlier final picture.
            uiState.finalCameraPicture = outputFile
        }
    }

}
