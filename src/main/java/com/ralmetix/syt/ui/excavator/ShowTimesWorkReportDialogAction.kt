/*
 * Action that tells the view model to make the report dialog visible; it only ever shows the
 * dialog and never hides it.
 */
package com.ralmetix.syt.ui.excavator

import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkViewModel

internal class ShowTimesWorkReportDialogAction(
    private val viewModel: ExcavatorTimesWorkViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.setReportDialogVisible(true)
    }
}
