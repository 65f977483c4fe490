/*
 * Wraps the view model's hours update as a (String) -> Unit callback, passing each string through
 * unchanged.
 */
package com.ralmetix.syt.ui.excavator

import com.ralmetix.syt.uim.excavator.ExcavatorReportViewModel

class HoursUpdater(private val viewModel: ExcavatorReportViewModel) : (String) -> Unit {
    override fun invoke(hours: String) {
        viewModel.updateReportHours(hours)
    }
}
