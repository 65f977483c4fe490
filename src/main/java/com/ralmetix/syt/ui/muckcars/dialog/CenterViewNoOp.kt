/*
 * Shared do-nothing callback; invoking it has no effect at all.
 */
package com.ralmetix.syt.ui.muckcars.dialog

internal object CenterViewNoOp : () -> Unit {
    override fun invoke() {
    }
}
