/*
 * Wraps a callback as a function object that forwards every invocation unchanged.
 */
package com.ralmetix.syt.ui.other

internal class LogoutButtonAction(
    private val onLogoutButtonClick:()->Unit):()->Unit{
    override fun invoke() {
        this.onLogoutButtonClick.invoke()
    }
}
