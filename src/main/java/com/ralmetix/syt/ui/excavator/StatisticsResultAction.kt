/*
 * Result callback that ignores the returned Intent, including null, and only refreshes the view
 * model's upload statistics.
 */
package com.ralmetix.syt.ui.excavator

import android.content.Intent

import com.ralmetix.syt.uim.excavator.ExcavatorReportViewModel

class StatisticsResultAction(private val viewModel: ExcavatorReportViewModel) : (Intent?) -> Unit {
    override fun invoke(data: Intent?) {
        // 收到返回结果时刷新统计信息
        viewModel.updateDataUploadStatisticsInfo()
    }
}
