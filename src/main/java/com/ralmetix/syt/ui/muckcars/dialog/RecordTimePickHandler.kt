/*
 * Handles a picked time by storing its text in the view model and then closing the time pick
 * panel.
 */
package com.ralmetix.syt.ui.muckcars.dialog

import com.ralmetix.syt.uim.muckcars.dialog.MuckCarsDeclareDataViewModel

internal class RecordTimePickHandler(
    private val viewModel: MuckCarsDeclareDataViewModel,
) : (String) -> Unit {
    override fun invoke(timeText: String) {
        viewModel.setRecordTime(timeText)
        // The panel is closed only after the time is stored.
        viewModel.dismissTimePickPanel()
    }

}
