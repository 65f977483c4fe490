/*
 * An empty no-argument callback whose invocation has no side effects and returns Unit.
 */
package com.ralmetix.syt.ui.muckcars

internal object ContentViewLambda11 : () -> Unit {
    override fun invoke() {}
}
