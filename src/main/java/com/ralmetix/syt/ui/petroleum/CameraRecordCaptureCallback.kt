/*
 * Callback that accepts an ImageCapture and ignores it, doing nothing.
 */
package com.ralmetix.syt.ui.petroleum

import androidx.camera.core.ImageCapture

private object CameraRecordCaptureCallback : (ImageCapture) -> Unit {
    override fun invoke(capture: ImageCapture) = Unit
}
