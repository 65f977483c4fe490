/*
 * Accepts an Int index and discards it, so invoking it has no effect.
 */
package com.ralmetix.syt.ui.petroleum

private object ExtraImageIndexCallback : (Int) -> Unit {
    override fun invoke(i: Int) = Unit
}
