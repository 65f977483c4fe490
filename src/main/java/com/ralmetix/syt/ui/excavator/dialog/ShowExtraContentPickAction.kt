package com.ralmetix.syt.ui.excavator.dialog

import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkDeclareDataViewModel

/**
 * 显示第 2 个 DataPicker。
 */
internal class ShowExtraContentPickAction(
    private val viewModel: ExcavatorTimeWorkDeclareDataViewModel,
) : () -> Unit {
    /**
     * Passes fixed index 2, the report-content picker; ShowLoadMassPickAction and
     * ShowPaymentPickAction pass 0 and 1.
     */
    override fun invoke() {
        viewModel.setDataPickVisible(2)
    }
}
