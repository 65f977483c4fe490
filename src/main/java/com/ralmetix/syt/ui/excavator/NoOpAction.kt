package com.ralmetix.syt.ui.excavator

/**
 * Shared do-nothing handler for slots that need a () -> Unit callback.
 */
object NoOpAction : () -> Unit {
    /**
     * Does nothing, for callers that need a callback but have no action; one shared instance
     * serves every caller.
     */
    override fun invoke() {
    }
}
