/*
 * Wraps the view model's minutes update as a (String) -> Unit callback, passing each string
 * through unchanged.
 */
package com.ralmetix.syt.ui.excavator

import com.ralmetix.syt.uim.excavator.ExcavatorReportViewModel

class MinutesUpdater(private val viewModel: ExcavatorReportViewModel) : (String) -> Unit {
    override fun invoke(minutes: String) {
        viewModel.updateReportMinutes(minutes)
    }
}
