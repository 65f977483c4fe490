/*
 * Passes a selected load type index straight to the view model, without checking its range.
 */
package com.ralmetix.syt.ui.excavator

import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkViewModel

internal class LoadTypeChanged(
    private val viewModel: ExcavatorTimesWorkViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) = viewModel.setLoadType(index)
}
