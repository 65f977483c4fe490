package com.ralmetix.syt.ui.excavator

/**
 * Shared do-nothing handler for slots that need a () -> Unit callback.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
