package com.ralmetix.syt.ui.excavator.dialog

import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkDeclareDataViewModel

/**
 * 显示第 1 个 DataPicker。
 */
internal class ShowPaymentPickAction(
    private val viewModel: ExcavatorTimeWorkDeclareDataViewModel,
) : () -> Unit {
    /**
     * Passes fixed index 1, the payment-way picker; ShowLoadMassPickAction and
     * ShowExtraContentPickAction pass 0 and 2.
     */
    override fun invoke() {
        viewModel.setDataPickVisible(1)
    }
}
