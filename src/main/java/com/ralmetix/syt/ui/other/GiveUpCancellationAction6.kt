/*
 * Wraps a callback as a function object that forwards every invocation to it unchanged.
 */
package com.ralmetix.syt.ui.other

internal class GiveUpCancellationAction6(
    private val onGiveUpCancellationAccountClick:()->Unit):()->Unit{
    override fun invoke() {
        this.onGiveUpCancellationAccountClick.invoke()
    }
}
