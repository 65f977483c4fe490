/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.ralmetix.syt.ui.excavator.dialog

/**
 * centerView 的默认空回调 2。
 */
internal object CenterViewAction2 : () -> Unit {
    override fun invoke() {
    }
}
