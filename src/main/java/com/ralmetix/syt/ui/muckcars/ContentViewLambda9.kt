/*
 * An internal no-argument callback, so calling it has no effect and returns Unit.
 */
package com.ralmetix.syt.ui.muckcars

internal object ContentViewLambda9 : () -> Unit {
    override fun invoke() {}
}
