/*
 * A file-private no-argument callback with an empty body, so invoking it does nothing.
 */
package com.ralmetix.syt.ui.muckcars

private object ContentViewLambda7 : () -> Unit {
    override fun invoke() {}
}
