/*
 * Forwards the Wi-Fi-only upload switch value from the UI to the view model setting.
 */
package com.ralmetix.syt.ui.excavator

import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkViewModel

internal class SetOnlyWifiUpload(
    private val viewModel: ExcavatorTimeWorkViewModel,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.setOnlyWifiUpload(value)
    }
}
