/*
 * A shared no-argument callback whose invoke does nothing.
 */
package com.ralmetix.syt.ui.excavator.dialog

/**
 * centerView 的默认空回调 1。
 */
internal object CenterViewAction1 : () -> Unit {
    override fun invoke() {
    }
}
