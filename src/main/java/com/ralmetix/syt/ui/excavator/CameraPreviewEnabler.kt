/*
 * Stateless singleton that turns camera preview on by mutating the given UI state in place.
 */
package com.ralmetix.syt.ui.excavator

import com.ralmetix.syt.uim.excavator.ExcavatorReportViewModel

object CameraPreviewEnabler : (ExcavatorReportViewModel.UIState) -> Unit {
    override fun invoke(state: ExcavatorReportViewModel.UIState) {
        state.cameraPreviewEnabled = true
    }
}
