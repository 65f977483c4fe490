/*
 * Zero-argument callback that opens the data pick dialog by always passing 1 to the view model's
 * visibility setter.
 */
package com.ralmetix.syt.ui.petroleum

import com.ralmetix.syt.uim.pretroleum.PetroleumWorkViewModel

class ShowDataPickDialog(
    private val viewModel: PetroleumWorkViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.setDataPickDialogVisible(1)
    }
}
