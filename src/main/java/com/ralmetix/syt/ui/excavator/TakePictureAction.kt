/*
 * Starts a photo capture through the view model with the stored context and a callback that
 * receives a Boolean result.
 */
package com.ralmetix.syt.ui.excavator

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState
import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkViewModel

internal class TakePictureAction(
    private val viewModel: ExcavatorTimesWorkViewModel,
    private val localContext: Context,
    private val provideImageCapture: MutableState<() -> ImageCapture?>
) : (((Boolean) -> Unit) -> Unit) {
    override fun invoke(callback: (Boolean) -> Unit) {
        // The provider is read from state on each call, so later captures use the latest provider.
        viewModel.executeTakePicture(localContext, provideImageCapture.value, callback)
    }
}
