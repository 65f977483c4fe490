/*
 * Callback that forwards the first petroleum volume to the view model, still as a raw string.
 */
package com.ralmetix.syt.ui.petroleum

import com.ralmetix.syt.uim.pretroleum.PetroleumWorkViewModel

class UpdateFirstVolumeAction(
    private val viewModel: PetroleumWorkViewModel
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        viewModel.updateFirstPetroleumVolume(p1)
    }
}
