package com.ralmetix.syt.ui.excavator

object NoOpAction : () -> Unit {
    /**
     * Does nothing, for callers that need a callback but have no action.
     */
    override fun invoke() {
    }
}
