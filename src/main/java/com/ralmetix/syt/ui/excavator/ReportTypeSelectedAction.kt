/*
 * Sets the view model's report type to the chosen work-time type; its shape matches the click
 * modifiers' onChooseReportType.
 */
package com.ralmetix.syt.ui.excavator

import com.ralmetix.syt.data.extra.ExcavatorWorkTimeType
import com.ralmetix.syt.uim.excavator.ExcavatorReportViewModel

class ReportTypeSelectedAction(private val viewModel: ExcavatorReportViewModel) :
    (ExcavatorWorkTimeType) -> Unit {
    override fun invoke(type: ExcavatorWorkTimeType) {
        //选择打卡方式
        viewModel.setReportType(type)
    }

}
