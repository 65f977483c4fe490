package com.ralmetix.syt.ui.excavator

/**
 * Placeholder provider that always yields null; Nothing? fits any () -> ImageCapture? slot.
 */
internal object NoImageCapture : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
