/*
 * Wraps a callback as a function object that forwards every invocation unchanged.
 */
package com.ralmetix.syt.ui.other

internal class ShowUserPrivacyAction(
    private val onShowUserPrivacyClick:()->Unit):()->Unit{
    override fun invoke() {
        this.onShowUserPrivacyClick.invoke()
    }
}
