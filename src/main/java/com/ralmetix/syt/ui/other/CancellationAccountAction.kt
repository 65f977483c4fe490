/*
 * Wraps a callback as a function object that forwards every invocation unchanged.
 */
package com.ralmetix.syt.ui.other

internal class CancellationAccountAction(private val onCancellationAccountClick:()->Unit):()->Unit{
    override fun invoke() {
        this.onCancellationAccountClick.invoke()
    }
}
