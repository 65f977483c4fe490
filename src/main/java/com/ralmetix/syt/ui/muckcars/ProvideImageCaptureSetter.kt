/*
 * Callback that stores a camera ImageCapture supplier in shared Compose state for later readers.
 */
package com.ralmetix.syt.ui.muckcars

import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState

private class ProvideImageCaptureSetter(
    private val provideImageCapture: MutableState<(() -> ImageCapture?)?>,
) : (() -> ImageCapture?) -> Unit {
    override fun invoke(provideImageCaptureFun: () -> ImageCapture?) {
        // This stores the function itself, not an ImageCapture, so readers call it to get the
        // current instance, which may be null.
        provideImageCapture.value = provideImageCaptureFun
    }
}
