/*
 * Callback for a data pick result that ignores the index argument and hands only the picked string
 * to the view model.
 */
package com.ralmetix.syt.ui.petroleum

import com.ralmetix.syt.uim.pretroleum.PetroleumWorkViewModel

class DataPickResultHandler(
    private val viewModel: PetroleumWorkViewModel
) : Function2<Int, String, Unit> {
    override fun invoke(index: Int, value: String) {
        viewModel.handleDataPickDialogResult(value)
    }
}
