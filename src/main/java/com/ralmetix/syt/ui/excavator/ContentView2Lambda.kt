/*
 * Callback that takes a string, ignores it and does nothing.
 */
package com.ralmetix.syt.ui.excavator

internal object ContentView2Lambda : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
