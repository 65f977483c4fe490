/*
 * Wraps the view model's seconds update as a (String) -> Unit callback, passing each string
 * through unchanged.
 */
package com.ralmetix.syt.ui.excavator

import com.ralmetix.syt.uim.excavator.ExcavatorReportViewModel

class SecondsUpdater(private val viewModel: ExcavatorReportViewModel) : (String) -> Unit {
    override fun invoke(seconds: String) {
        viewModel.updateReportSeconds(seconds)
    }
}
