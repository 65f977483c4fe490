/*
 * Wraps the view model's decimal value update as a (String) -> Unit callback, passing each string
 * through unchanged.
 */
package com.ralmetix.syt.ui.excavator

import com.ralmetix.syt.uim.excavator.ExcavatorReportViewModel

class DecimalValueUpdater(private val viewModel: ExcavatorReportViewModel) : (String) -> Unit {
    override fun invoke(decimalValue: String) {
        viewModel.updateReportDecimalValue(decimalValue)
    }
}
