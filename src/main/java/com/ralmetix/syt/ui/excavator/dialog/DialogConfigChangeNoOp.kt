/*
 * A callback taking three strings that ignores all of them and does nothing.
 */
package com.ralmetix.syt.ui.excavator.dialog

/**
 * 对话框配置变化的默认空回调。
 */
internal object DialogConfigChangeNoOp : (String, String, String) -> Unit {
    override fun invoke(itemName: String, speed: String, distance: String) {
    }
}
