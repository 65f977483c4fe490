/*
 * Accepts an ImageCapture supplier and does nothing, so the supplier is never called.
 */
package com.ralmetix.syt.ui.excavator

import androidx.camera.core.ImageCapture

private object ContentViewCaptureCallback7 : (() -> ImageCapture) -> Unit {
    override fun invoke(capture: () -> ImageCapture) {}
}
