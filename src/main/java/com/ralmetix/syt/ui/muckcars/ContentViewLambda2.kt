/*
 * A no-argument callback with an empty body, so each call does nothing.
 */
package com.ralmetix.syt.ui.muckcars

internal object ContentViewLambda2 : () -> Unit {
    override fun invoke() {}
}
