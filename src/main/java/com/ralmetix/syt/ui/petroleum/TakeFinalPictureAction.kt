/*
 * Callback for the final picture that passes the stored context and the ImageCapture, which may be
 * null, to the view model with the flag set to true.
 */
package com.ralmetix.syt.ui.petroleum

import android.content.Context
import androidx.camera.core.ImageCapture
import com.ralmetix.syt.uim.pretroleum.PetroleumWorkViewModel

class TakeFinalPictureAction(
    private val viewModel: PetroleumWorkViewModel,
    private val localContext: Context
) : Function1<ImageCapture?, Unit> {
    override fun invoke(p1: ImageCapture?) {
        viewModel.takePicture(localContext, p1, true)
    }
}
