/*
 * Receives a provider of a nullable ImageCapture but never calls it, so nothing is captured.
 */
package com.ralmetix.syt.ui.muckcars

import androidx.camera.core.ImageCapture

internal object CenterContentViewLambda4 : (() -> ImageCapture?) -> Unit {
    override fun invoke(it: () -> ImageCapture?) {}
}
