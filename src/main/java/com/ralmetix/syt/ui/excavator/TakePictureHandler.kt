/*
 * Binds a view model and a Context at construction, so callers that hold only an ImageCapture can
 * start a capture through executeTakePicture.
 */
package com.ralmetix.syt.ui.excavator

import android.content.Context
import androidx.camera.core.ImageCapture
import com.ralmetix.syt.uim.excavator.ExcavatorReportViewModel

class TakePictureHandler(
    private val viewModel: ExcavatorReportViewModel,
    private val localContext: Context
) : (ImageCapture) -> Unit {
    override fun invoke(reportImageCapture: ImageCapture) {
        // The Context passed here is the one given at construction, not any context belonging to
        // the caller.
        viewModel.executeTakePicture(localContext, reportImageCapture)
    }
}
