/*
 * Forwards a picked string to the view model as the current data-pick value, ignoring the index.
 */
package com.ralmetix.syt.ui.excavator

import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkViewModel

internal class SetDataPickValue(
    private val viewModel: ExcavatorTimeWorkViewModel,
) : (Int, String) -> Unit {
    override fun invoke(
        index: Int,
        value: String,
    ) {
        viewModel.setCurrentDataPickValue(value)
    }
}
