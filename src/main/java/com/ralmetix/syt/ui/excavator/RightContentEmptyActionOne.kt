/*
 * A no-op action: invoking it does nothing and returns Unit.
 */
package com.ralmetix.syt.ui.excavator

private object RightContentEmptyActionOne : () -> Unit {
    override fun invoke() = Unit
}
