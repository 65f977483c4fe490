/*
 * Ignores the Boolean it receives, and the object is visible only within this file.
 */
package com.ralmetix.syt.ui.muckcars

private object ContentViewLambda5 : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {}
}
