/*
 * Receives an optional Intent, ignores it, and asks the view model to refresh its upload
 * statistics.
 */
package com.ralmetix.syt.ui.excavator

import android.content.Intent
import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkViewModel

internal class UpdateUploadStatistics(
    private val viewModel: ExcavatorTimeWorkViewModel,
) : (Intent?) -> Unit {
    override fun invoke(intent: Intent?) {
        viewModel.updateDataUploadStatisticsInfo()
    }
}
