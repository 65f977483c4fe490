/*
 * Passes a possibly null location to the view model as the current work location, unchanged.
 */
package com.ralmetix.syt.ui.excavator

import android.location.Location
import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkViewModel

internal class SetCurrentWorkLocation(
    private val viewModel: ExcavatorTimeWorkViewModel,
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        viewModel.setCurrentWorkLocation(location)
    }
}
