/*
 * Callback that turns the camera preview on by handing the current state to CameraPreviewEnabler
 * through applyNewState.
 */
package com.ralmetix.syt.ui.excavator

import com.ralmetix.syt.uim.excavator.ExcavatorReportViewModel

class RefreshCameraPreviewAction(private val viewModel: ExcavatorReportViewModel) : () -> Unit {
    override fun invoke() {
        // 打开摄像头预览
        viewModel.applyNewState { CameraPreviewEnabler(this) }
    }

}
