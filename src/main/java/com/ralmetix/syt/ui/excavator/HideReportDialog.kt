/*
 * Closes the report dialog by setting its visibility to false in the view model.
 */
package com.ralmetix.syt.ui.excavator

import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkViewModel

internal class HideReportDialog(
    private val viewModel: ExcavatorTimeWorkViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.setReportDialogVisible(false)
    }
}
