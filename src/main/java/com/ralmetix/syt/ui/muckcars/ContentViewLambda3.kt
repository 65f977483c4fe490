/*
 * An empty callback that takes no arguments, so calls to it have no effect.
 */
package com.ralmetix.syt.ui.muckcars

internal object ContentViewLambda3 : () -> Unit {
    override fun invoke() {}
}
