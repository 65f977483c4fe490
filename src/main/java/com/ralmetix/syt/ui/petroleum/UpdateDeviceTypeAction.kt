/*
 * Callback that forwards a selected device type, given as an Int, unchanged to the view model.
 */
package com.ralmetix.syt.ui.petroleum

import com.ralmetix.syt.uim.pretroleum.PetroleumWorkViewModel

class UpdateDeviceTypeAction(
    private val viewModel: PetroleumWorkViewModel
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        viewModel.updateDeviceType(p1)
    }
}
