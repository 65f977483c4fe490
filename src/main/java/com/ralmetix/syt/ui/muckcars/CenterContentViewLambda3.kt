/*
 * An empty callback that takes no arguments, so invoking it has no effect and returns Unit.
 */
package com.ralmetix.syt.ui.muckcars

internal object CenterContentViewLambda3 : () -> Unit {
    override fun invoke() {}
}
