/*
 * Callback with no arguments whose body is empty, so invoking it does nothing.
 */
package com.ralmetix.syt.ui.excavator

internal object ContentView6Lambda : Function0<Unit> {
    override fun invoke() {
    }
}
