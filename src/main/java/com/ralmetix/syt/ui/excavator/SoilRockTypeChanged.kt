/*
 * Passes the chosen soil or rock type string to the view model without changing it.
 */
package com.ralmetix.syt.ui.excavator

import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkViewModel

internal class SoilRockTypeChanged(
    private val viewModel: ExcavatorTimesWorkViewModel
) : (String) -> Unit {
    override fun invoke(it: String) = viewModel.setSoilRockType(it)
}
