/*
 * A file-private no-argument callback whose empty body makes every call a no-op.
 */
package com.ralmetix.syt.ui.muckcars

private object ContentViewLambda8 : () -> Unit {
    override fun invoke() {}
}
