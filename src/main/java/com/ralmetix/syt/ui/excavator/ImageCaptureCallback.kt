/*
 * A stateless (ImageCapture) -> Unit callback whose invoke returns without using the capture.
 */
package com.ralmetix.syt.ui.excavator

import androidx.camera.core.ImageCapture

object ImageCaptureCallback : (ImageCapture) -> Unit {
    override fun invoke(reportImageCapture: ImageCapture) {

    }
}
