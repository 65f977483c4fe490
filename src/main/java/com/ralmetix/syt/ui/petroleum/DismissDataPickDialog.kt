/*
 * Zero-argument callback that closes the data pick dialog by delegating straight to the view
 * model.
 */
package com.ralmetix.syt.ui.petroleum

import com.ralmetix.syt.uim.pretroleum.PetroleumWorkViewModel

class DismissDataPickDialog(
    private val viewModel: PetroleumWorkViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.dismissDataPickDialog()
    }
}
