/*
 * Listens to lifecycle events and refreshes the view model's data-upload statistics whenever an
 * ON_RESUME event arrives; every other event is ignored.
 */
package com.ralmetix.syt.ui.excavator

import androidx.lifecycle.Lifecycle

import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkViewModel

internal class ExcavatorTimeWorkResumeListener(
    private val viewModel: ExcavatorTimeWorkViewModel,
) : (Lifecycle.Event) -> Unit {
    override fun invoke(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.updateDataUploadStatisticsInfo()
        }
    }
}
