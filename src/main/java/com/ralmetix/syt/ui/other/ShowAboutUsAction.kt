/*
 * Wraps a callback as a function object that forwards every invocation unchanged.
 */
package com.ralmetix.syt.ui.other

internal class ShowAboutUsAction(
    private val onShowAboutUsClick:()->Unit):()->Unit{
    override fun invoke() {
        this.onShowAboutUsClick.invoke()
    }
}
