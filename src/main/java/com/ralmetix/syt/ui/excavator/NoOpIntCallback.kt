package com.ralmetix.syt.ui.excavator

/**
 * Accepts an Int index and ignores it, so invoking changes nothing.
 */
private object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
