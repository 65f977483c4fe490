/*
 * A shared no-argument callback whose invoke does nothing and returns Unit.
 */
package com.ralmetix.syt.ui.excavator.dialog

/**
 * 对话框关闭的默认空回调。
 */
internal object DialogCloseNoOp : () -> Unit {
    override fun invoke() {
    }
}
