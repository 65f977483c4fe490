/*
 * Toggle adapter that forwards mode 1 to onChooseModeClick when checked; an unchecked event is
 * dropped.
 */
package com.ralmetix.syt.ui.muckcars

/**
 * 选中时以模式 1 回调 onChooseModeClick
 */
internal class ChooseRouteModeListener(
    private val onChooseModeClick: (Int) -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        if (checked) {
            onChooseModeClick(1)
        }
    }
}
