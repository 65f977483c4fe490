/*
 * Callback that switches preview off on whatever view-model UI state it is handed.
 */
package com.ralmetix.syt.ui.muckcars

import com.ralmetix.syt.uim.muckcars.MuckCarsWorkViewModel

private object DisablePreview :
    (MuckCarsWorkViewModel.UIState) -> Unit {
    override fun invoke(uiState: MuckCarsWorkViewModel.UIState) {
        uiState.isPreviewEnable = false
    }
}
