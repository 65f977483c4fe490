/*
 * Does nothing when invoked, because the no-argument callback has an empty body.
 */
package com.ralmetix.syt.ui.muckcars

internal object CenterContentViewLambda1 : () -> Unit {
    override fun invoke() {}
}
