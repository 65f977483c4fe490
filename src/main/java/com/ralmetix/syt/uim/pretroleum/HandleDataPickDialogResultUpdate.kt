/*
 * Applies the value chosen in the data pick dialog to the field selected by dataPickType, then
 * closes the dialog.
 */
package com.ralmetix.syt.uim.pretroleum

private class HandleDataPickDialogResultUpdate(private val value: String) : (PetroleumWorkViewModel.UIState) -> Unit {
    override fun invoke(state: PetroleumWorkViewModel.UIState) {
        when (state.dataPickType) {
            1 -> { // 加油桶编号
                state.petroleumNo = value
            }

            else -> { // 设备类型
                // Any other string maps to 2.
                state.deviceType = if (value == "挖机") 1 else 2
            }
        }
        state.dataPickEnable = false
    }
}
