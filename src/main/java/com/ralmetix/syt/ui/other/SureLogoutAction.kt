/*
 * Wraps a callback as a function object that forwards every invocation unchanged.
 */
package com.ralmetix.syt.ui.other

internal class SureLogoutAction(private val onSureLogoutClick:()->Unit):()->Unit{
    override fun invoke() {
        this.onSureLogoutClick.invoke()
    }
}
