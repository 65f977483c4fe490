/*
 * Wraps a callback as a function object that forwards every invocation unchanged.
 */
package com.ralmetix.syt.ui.other

internal class CancelLogoutAction3(private val onCancelLogoutClick:()->Unit):()->Unit{
    override fun invoke() {
        this.onCancelLogoutClick.invoke()
    }
}
