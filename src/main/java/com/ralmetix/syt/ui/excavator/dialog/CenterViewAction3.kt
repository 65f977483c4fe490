/*
 * A shared callback taking no arguments that does nothing when invoked.
 */
package com.ralmetix.syt.ui.excavator.dialog

/**
 * centerView 的默认空回调 3。
 */
internal object CenterViewAction3 : () -> Unit {
    override fun invoke() {
    }
}
