/*
 * Bridges a Boolean toggle callback to onChooseModeClick, forwarding mode 0 on check and ignoring
 * uncheck events.
 */
package com.ralmetix.syt.ui.muckcars

/**
 * 选中时以模式 0 回调 onChooseModeClick
 */
internal class ChooseExcavatorModeListener(
    private val onChooseModeClick: (Int) -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        // 只响应选中的情况
        if (checked) {
            onChooseModeClick(0)
        }
    }
}
