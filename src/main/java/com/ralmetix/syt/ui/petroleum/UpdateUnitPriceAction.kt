/*
 * Callback that forwards the petroleum unit price to the view model, still as a raw string.
 */
package com.ralmetix.syt.ui.petroleum

import com.ralmetix.syt.uim.pretroleum.PetroleumWorkViewModel

class UpdateUnitPriceAction(
    private val viewModel: PetroleumWorkViewModel
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        viewModel.updatePetroleumUnitPrice(p1)
    }
}
