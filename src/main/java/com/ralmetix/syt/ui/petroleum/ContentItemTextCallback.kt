/*
 * Accepts a String and discards it, so invoking it has no effect.
 */
package com.ralmetix.syt.ui.petroleum

private object ContentItemTextCallback : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
