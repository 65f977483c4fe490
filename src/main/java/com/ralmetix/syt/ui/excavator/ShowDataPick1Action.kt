/*
 * Asks the view model to show the data-pick dialog with argument 1.
 */
package com.ralmetix.syt.ui.excavator

import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkViewModel

private class ShowDataPick1Action(
    private val viewModel: ExcavatorTimeWorkViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.showDataPickDialog(1)
    }
}
