/*
 * Refreshes the view model's upload statistics whenever an Intent arrives and ignores the Intent's
 * contents.
 */
package com.ralmetix.syt.ui.excavator

import android.content.Intent
import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkViewModel

internal class UploadStatisticsRefreshAction(
    private val viewModel: ExcavatorTimesWorkViewModel
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) = viewModel.updateDataUploadStatisticsInfo()
}
