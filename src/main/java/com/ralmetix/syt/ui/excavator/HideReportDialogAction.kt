/*
 * Function object that hides the report dialog by passing false to the view model.
 */
package com.ralmetix.syt.ui.excavator

import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkViewModel

internal class HideReportDialogAction(
    private val viewModel: ExcavatorTimesWorkViewModel
) : () -> Unit {
    override fun invoke() = viewModel.setReportDialogVisible(false)
}
