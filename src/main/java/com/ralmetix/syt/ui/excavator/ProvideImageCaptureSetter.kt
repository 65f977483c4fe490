/*
 * Stores a new image-capture provider in the shared state that ExecuteTakePicture reads when a
 * picture is taken.
 */
package com.ralmetix.syt.ui.excavator

import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState

internal class ProvideImageCaptureSetter(
    private val provideImageCaptureDelegate: MutableState<() -> ImageCapture?>,
) : (() -> ImageCapture) -> Unit {
    override fun invoke(imageCapture: () -> ImageCapture) {
        provideImageCaptureDelegate.value = imageCapture
    }
}
