/*
 * Adapts the view model's setTransportCarNo into a String callback, forwarding each car number
 * unchanged.
 */
package com.ralmetix.syt.ui.excavator.dialog

import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkDeclareDataViewModel

class CarNoCallback(
    private val viewModel: ExcavatorTimesWorkDeclareDataViewModel,
) : (String) -> Unit {
    override fun invoke(carNo: String) {
        viewModel.setTransportCarNo(carNo)
    }
}
