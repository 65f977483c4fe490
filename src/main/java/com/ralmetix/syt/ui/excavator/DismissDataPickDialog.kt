/*
 * Wraps the view model's dismissDataPickDialog call as a no-argument function value for UI
 * callbacks.
 */
package com.ralmetix.syt.ui.excavator

import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkViewModel

internal class DismissDataPickDialog(
    private val viewModel: ExcavatorTimeWorkViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissDataPickDialog()
    }
}
