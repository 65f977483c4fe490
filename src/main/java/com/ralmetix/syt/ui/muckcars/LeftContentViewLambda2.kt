/*
 * An empty callback that takes no arguments, so each invocation does nothing.
 */
package com.ralmetix.syt.ui.muckcars

internal object LeftContentViewLambda2 : () -> Unit {
    override fun invoke() {}
}
