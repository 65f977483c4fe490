/*
 * Callback that takes an Int, ignores it and does nothing.
 */
package com.ralmetix.syt.ui.excavator

internal object ContentView4Lambda : Function1<Int, Unit> {
    override fun invoke(value: Int) {
    }
}
