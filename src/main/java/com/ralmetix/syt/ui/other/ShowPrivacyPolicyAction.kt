/*
 * Wraps a callback as a function object that forwards every invocation unchanged.
 */
package com.ralmetix.syt.ui.other

internal class ShowPrivacyPolicyAction(
    private val onShowPrivacyPolicyClick:()->Unit):()->Unit{
    override fun invoke() {
        this.onShowPrivacyPolicyClick.invoke()
    }
}
