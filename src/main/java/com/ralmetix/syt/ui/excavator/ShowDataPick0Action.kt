/*
 * Asks the view model to show the data-pick dialog with argument 0.
 */
package com.ralmetix.syt.ui.excavator

import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkViewModel

private class ShowDataPick0Action(
    private val viewModel: ExcavatorTimeWorkViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.showDataPickDialog(0)
    }
}
