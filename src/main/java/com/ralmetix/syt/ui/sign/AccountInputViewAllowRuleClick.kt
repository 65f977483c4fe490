/*
 * Wraps a no-argument callback as a function object that forwards each call.
 */
package com.ralmetix.syt.ui.sign

private class AccountInputViewAllowRuleClick(
    private val onAllowRuleChanged: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onAllowRuleChanged()
    }
}
