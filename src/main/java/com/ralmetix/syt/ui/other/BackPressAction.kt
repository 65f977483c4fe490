/*
 * Wraps a callback as a function object that forwards every invocation unchanged.
 */
package com.ralmetix.syt.ui.other

internal class BackPressAction(private val onBackPress:()->Unit):()->Unit{
    override fun invoke() {
        this.onBackPress.invoke()
    }
}
