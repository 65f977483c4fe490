/*
 * Callback that stores the ImageCapture provider it receives in compose state, so readers of that
 * state get the newest provider and recompose.
 */
package com.ralmetix.syt.ui.excavator

import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState

internal class ExcavatorTimesWorkPage1Lambda13(
    private val provideImageCaptureState: MutableState<() -> ImageCapture>,
) : Function1<() -> ImageCapture, Unit> {
    override fun invoke(it: () -> ImageCapture) {
        provideImageCaptureState.value = it
    }
}
