package com.ralmetix.syt.ui.excavator

/**
 * Accepts a String and ignores it, so invoking has no effect.
 */
private object NoOpStringCallback : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
