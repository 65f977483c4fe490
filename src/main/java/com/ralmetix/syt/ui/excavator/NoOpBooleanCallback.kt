package com.ralmetix.syt.ui.excavator

/**
 * Callback that accepts a Boolean and does nothing, returning Unit.
 */
private object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
