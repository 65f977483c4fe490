/*
 * A no-argument action that asks the view model to show its time pick panel.
 */
package com.ralmetix.syt.ui.excavator.dialog

import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkDeclareDataViewModel

class ShowTimePickAction(
    private val viewModel: ExcavatorTimesWorkDeclareDataViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.showTimePickPanel()
    }
}
