/*
 * Forwards each integer the picker reports straight to the view model's applyDataPickValue, with
 * no checks of its own.
 */
package com.ralmetix.syt.ui.excavator.dialog

import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkDeclareDataViewModel

/**
 * DataPicker 值变化时同步到 ViewModel。
 */
internal class DataPickValueListener(
    private val viewModel: ExcavatorTimeWorkDeclareDataViewModel,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        viewModel.applyDataPickValue(value)
    }
}
