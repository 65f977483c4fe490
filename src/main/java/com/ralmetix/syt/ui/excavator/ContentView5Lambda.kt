/*
 * Callback that receives a Boolean-taking function, never calls it and does nothing.
 */
package com.ralmetix.syt.ui.excavator

internal object ContentView5Lambda : Function1<(Boolean) -> Unit, Unit> {
    override fun invoke(it: (Boolean) -> Unit) {
    }
}
