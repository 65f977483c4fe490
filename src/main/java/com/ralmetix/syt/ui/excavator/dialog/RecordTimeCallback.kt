/*
 * Handles a picked time: it stores the text via setRecordTime first, then closes the time pick
 * panel.
 */
package com.ralmetix.syt.ui.excavator.dialog

import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkDeclareDataViewModel

class RecordTimeCallback(
    private val viewModel: ExcavatorTimesWorkDeclareDataViewModel,
) : (String) -> Unit {
    override fun invoke(timeText: String) {
        viewModel.setRecordTime(timeText)
        viewModel.dismissTimePickPanel()
    }
}
