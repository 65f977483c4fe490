/*
 * Callback that forwards the Wi-Fi-only upload switch value unchanged to the view model's setter.
 */
package com.ralmetix.syt.ui.muckcars

import com.ralmetix.syt.uim.muckcars.MuckCarsWorkViewModel

private class OnlyWifiUploadSetter(private val myViewModel: MuckCarsWorkViewModel) :
    (Boolean) -> Unit {
    override fun invoke(onlyWifi: Boolean) {
        myViewModel.setOnlyWifiUpload(onlyWifi)
    }
}
