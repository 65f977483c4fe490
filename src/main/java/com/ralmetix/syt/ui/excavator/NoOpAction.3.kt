package com.ralmetix.syt.ui.excavator

private object NoOpAction : () -> Unit {
    /**
     * Does nothing; one shared instance serves every caller.
     */
    override fun invoke() = Unit
}
