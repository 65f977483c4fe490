/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.ralmetix.syt.ui.excavator.dialog

object CenterViewNoOp : () -> Unit {
    override fun invoke() {}
}
