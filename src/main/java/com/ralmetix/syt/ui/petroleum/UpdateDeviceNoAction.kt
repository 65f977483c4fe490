/*
 * Callback that forwards each new device number string unchanged to the view model.
 */
package com.ralmetix.syt.ui.petroleum

import com.ralmetix.syt.uim.pretroleum.PetroleumWorkViewModel

class UpdateDeviceNoAction(
    private val viewModel: PetroleumWorkViewModel
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        viewModel.updateDeviceNo(p1)
    }
}
