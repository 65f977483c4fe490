package com.ralmetix.syt.ui.excavator

import androidx.camera.core.ImageCapture

/**
 * Always yields null, so callers of this provider get no ImageCapture.
 */
private object NoImageCapture : () -> ImageCapture? {
    override fun invoke(): ImageCapture? = null
}
