/*
 * Receives an ImageCapture provider but never invokes it, so no capture happens.
 */
package com.ralmetix.syt.ui.muckcars

import androidx.camera.core.ImageCapture

internal object ContentViewLambda12 : (() -> ImageCapture?) -> Unit {
    override fun invoke(it: () -> ImageCapture?) {}
}
