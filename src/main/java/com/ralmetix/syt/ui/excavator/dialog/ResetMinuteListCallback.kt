/*
 * Forwards the current date and hour strings, in that order, to the view model's resetMinuteList
 * as a two-String callback.
 */
package com.ralmetix.syt.ui.excavator.dialog

import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkDeclareDataViewModel

class ResetMinuteListCallback(
    private val viewModel: ExcavatorTimesWorkDeclareDataViewModel,
) : (String, String) -> Unit {
    override fun invoke(currentDate: String, currentHour: String) {
        viewModel.resetMinuteList(currentDate, currentHour)
    }
}
