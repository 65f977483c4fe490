/*
 * Callback that passes the chosen load soil type straight to the view model, with no checks or
 * conversion.
 */
package com.ralmetix.syt.ui.muckcars

import com.ralmetix.syt.data.extra.LoadSoilType
import com.ralmetix.syt.uim.muckcars.MuckCarsWorkViewModel

private class LoadSoilTypeSetter(private val myViewModel: MuckCarsWorkViewModel) :
    (LoadSoilType) -> Unit {
    override fun invoke(loadSoilType: LoadSoilType) {
        myViewModel.setLoadSoilType(loadSoilType)
    }
}
