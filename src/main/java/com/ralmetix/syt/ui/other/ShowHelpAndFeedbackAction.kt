/*
 * Wraps a callback as a function object that forwards every invocation unchanged.
 */
package com.ralmetix.syt.ui.other

internal class ShowHelpAndFeedbackAction(
    private val onShowHelpAndFeedbackClick:()->Unit):()->Unit{
    override fun invoke() {
        this.onShowHelpAndFeedbackClick.invoke()
    }
}
