/*
 * Ignores the Boolean passed in, so true and false both leave everything unchanged.
 */
package com.ralmetix.syt.ui.muckcars

internal object LeftContentViewLambda4 : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {}
}
