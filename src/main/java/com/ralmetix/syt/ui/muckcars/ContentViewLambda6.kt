/*
 * Receives a Boolean callback and never calls it, so that callback never fires from here.
 */
package com.ralmetix.syt.ui.muckcars

private object ContentViewLambda6 : ((Boolean) -> Unit) -> Unit {
    override fun invoke(it: (Boolean) -> Unit) {}
}
