/*
 * Lifecycle event handler that refreshes the view model's data upload statistics every time the
 * observed lifecycle reaches ON_RESUME and ignores all other events.
 */
package com.ralmetix.syt.ui.excavator

import androidx.lifecycle.Lifecycle
import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkViewModel

internal class ExcavatorTimesWorkResumeListener(
    private val viewModel: ExcavatorTimesWorkViewModel,
) : Function1<Lifecycle.Event, Unit> {
    override fun invoke(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel.updateDataUploadStatisticsInfo()
            }

            else -> {
                // do nothing
            }
        }
    }
}
