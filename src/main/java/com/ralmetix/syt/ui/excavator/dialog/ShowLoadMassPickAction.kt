package com.ralmetix.syt.ui.excavator.dialog

import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkDeclareDataViewModel

/**
 * 显示第 0 个 DataPicker。
 */
internal class ShowLoadMassPickAction(
    private val viewModel: ExcavatorTimeWorkDeclareDataViewModel,
) : () -> Unit {
    /**
     * Passes fixed index 0, the land-mass picker; ShowPaymentPickAction and
     * ShowExtraContentPickAction pass 1 and 2.
     */
    override fun invoke() {
        viewModel.setDataPickVisible(0)
    }
}
