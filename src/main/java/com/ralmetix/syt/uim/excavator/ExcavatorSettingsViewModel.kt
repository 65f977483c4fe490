package com.ralmetix.syt.uim.excavator

import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.uim.base.BaseViewModel

import javax.inject.Inject

class ExcavatorSettingsViewModel @Inject constructor(
    private val userGlobalConfig: UserGlobalConfig
) : BaseViewModel<ExcavatorSettingsViewModel.UIState>() {

    data class UIState(
        var timesWorkTakePictureSpanTime: Long = 15L,
        var timeWorkTakePictureSpanTime: Long = 60L,
        var allowDeletePictureFromRecord: Boolean = false
    ) : BaseViewModel.UIState


    override fun initialState(): UIState {
        val settings = userGlobalConfig.excavatorConfig?.settings


        // A missing config or missing fields fall back to 15 and 60, the same as the UIState
        // defaults. Deletion is allowed only when deleteEnabled is exactly 1.
        return UIState(
            timesWorkTakePictureSpanTime = settings?.wjpz ?: 15L,
            timeWorkTakePictureSpanTime = settings?.wjjs ?: 60L,
            allowDeletePictureFromRecord = settings?.deleteEnabled == 1
        )
    }

    override fun produceNewState(state: UIState) = state.copy()
}
