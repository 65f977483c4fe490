package com.ralmetix.syt.ui.excavator

/**
 * Placeholder provider that always yields null; Nothing? fits any () -> ImageCapture? slot, so
 * callers of this provider get no ImageCapture.
 */
internal object NoImageCapture : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
