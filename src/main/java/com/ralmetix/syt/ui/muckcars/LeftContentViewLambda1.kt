/*
 * A no-argument callback with an empty body, so invoking it changes nothing.
 */
package com.ralmetix.syt.ui.muckcars

internal object LeftContentViewLambda1 : () -> Unit {
    override fun invoke() {}
}
