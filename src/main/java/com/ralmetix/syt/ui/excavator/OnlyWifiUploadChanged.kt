/*
 * Passes the Boolean toggle value to the view model's only-Wi-Fi upload setting unchanged.
 */
package com.ralmetix.syt.ui.excavator

import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkViewModel

internal class OnlyWifiUploadChanged(
    private val viewModel: ExcavatorTimesWorkViewModel
) : (Boolean) -> Unit {
    override fun invoke(onlyWifi: Boolean) = viewModel.setOnlyWifiUpload(onlyWifi)
}
