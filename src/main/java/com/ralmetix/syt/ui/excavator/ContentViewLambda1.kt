/*
 * Callback that takes a Boolean, ignores it and does nothing.
 */
package com.ralmetix.syt.ui.excavator

internal object ContentViewLambda1 : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
    }
}
