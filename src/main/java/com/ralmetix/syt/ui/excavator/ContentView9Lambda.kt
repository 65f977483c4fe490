/*
 * Callback that receives an ImageCapture provider, never calls it and does nothing.
 */
package com.ralmetix.syt.ui.excavator

import androidx.camera.core.ImageCapture

internal object ContentView9Lambda : Function1<() -> ImageCapture, Unit> {
    override fun invoke(it: () -> ImageCapture) {
    }
}
