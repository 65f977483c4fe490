/*
 * Another no-op action; calling it has no effect and returns Unit.
 */
package com.ralmetix.syt.ui.excavator

private object RightContentEmptyActionTwo : () -> Unit {
    override fun invoke() = Unit
}
