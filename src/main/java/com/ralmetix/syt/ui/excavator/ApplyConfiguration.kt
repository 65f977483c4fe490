/*
 * Adapts the view model's applyConfiguration to a three-argument function value, passing land mass
 * number, payment and work content through unchanged, nulls included.
 */
package com.ralmetix.syt.ui.excavator

import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkViewModel

internal class ApplyConfiguration(
    private val viewModel: ExcavatorTimeWorkViewModel,
) : (String?, String?, String?) -> Unit {
    override fun invoke(
        landMassNo: String?,
        payment: String?,
        workContent: String?,
    ) {
        viewModel.applyConfiguration(
            landMassNo,
            payment,
            workContent,
        )
    }
}
