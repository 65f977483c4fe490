package com.ralmetix.syt.ui.excavator

/**
 * Text callback that discards the String it receives and returns Unit.
 */
private object NoOpTextCallback : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
