/*
 * Invoked as a plain callback, it adds an excavator record through the view model and discards the
 * Boolean result.
 */
package com.ralmetix.syt.ui.excavator

import android.content.Context

import com.ralmetix.syt.uim.excavator.ExcavatorReportViewModel

class AddRecordAction(
    private val viewModel: ExcavatorReportViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        //添加挖机记录
        viewModel.addExcavatorRecord(context)
    }
}
