/*
 * A shared no-argument callback for dialog handlers that need no action.
 */
package com.ralmetix.syt.ui.excavator.dialog

object DialogNoOp : () -> Unit {
    override fun invoke() {}
}
