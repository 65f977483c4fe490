/*
 * Wraps a callback as a function object that forwards every invocation to it unchanged.
 */
package com.ralmetix.syt.ui.other

internal class ShowCancellationAccountAction(
    private val onShowCancellationAccountClick:()->Unit):()->Unit{
    override fun invoke() {
        this.onShowCancellationAccountClick.invoke()
    }
}
