package com.ralmetix.syt.ui.excavator

/**
 * Zero-argument action that does nothing when invoked and returns Unit.
 */
private object NoOpDismissAction : () -> Unit {
    override fun invoke() = Unit
}
