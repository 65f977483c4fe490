/*
 * Forwards a take-picture request for a category, with the held context and callback, to the view
 * model.
 */
package com.ralmetix.syt.ui.excavator

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState
import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkViewModel

internal class ExecuteTakePicture(
    private val viewModel: ExcavatorTimeWorkViewModel,
    private val localContext: Context,
    private val provideImageCaptureDelegate: MutableState<() -> ImageCapture?>,
) : (Int, (Boolean) -> Unit) -> Unit {
    override fun invoke(
        category: Int,
        callback: (Boolean) -> Unit,
    ) {
        // The provider is read from the shared state on each call, so the latest one set is the
        // one used.
        viewModel.executeTakePicture(
            localContext,
            category,
            provideImageCaptureDelegate.value,
            callback,
        )
    }
}
