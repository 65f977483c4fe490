/*
 * Makes the report dialog visible by setting the view model's flag to true.
 */
package com.ralmetix.syt.ui.excavator

import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkViewModel

private class ShowReportDialogAction(
    private val viewModel: ExcavatorTimeWorkViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.setReportDialogVisible(true)
    }
}
