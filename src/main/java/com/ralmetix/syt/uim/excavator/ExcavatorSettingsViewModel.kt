/*
 * Exposes the excavator photo settings, two picture span times and whether images may be deleted
 * from records, read from userGlobalConfig's excavator settings with AppGlobalConfig defaults.
 */
package com.ralmetix.syt.uim.excavator

import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.uim.base.BaseViewModel

import javax.inject.Inject

class ExcavatorSettingsViewModel @Inject constructor(
    private val userGlobalConfig: UserGlobalConfig
) : BaseViewModel<ExcavatorSettingsViewModel.UIState>() {

    data class UIState(
        var timesWorkTakePictureSpanTime: Long = AppGlobalConfig.ExcavatorTimesWorkSpanTime,
        var timeWorkTakePictureSpanTime: Long = AppGlobalConfig.ExcavatorTimeWorkSpanTime,
        var allowDeletePictureFromRecord: Boolean = AppGlobalConfig.ExcavatorAllowDeleteImageRecord
    ) : BaseViewModel.UIState


    /**
     * Each span falls back to its default when the settings or that field is null; deletion is
     * allowed only when deleteEnabled equals 1, so missing settings give false rather than
     * ExcavatorAllowDeleteImageRecord.
     */
    override fun initialState(): UIState {
        val settings = userGlobalConfig.excavatorConfig?.settings


        return UIState(
            timesWorkTakePictureSpanTime = settings?.wjpz ?: AppGlobalConfig.ExcavatorTimesWorkSpanTime,
            timeWorkTakePictureSpanTime = settings?.wjjs ?: AppGlobalConfig.ExcavatorTimeWorkSpanTime,
            allowDeletePictureFromRecord = settings?.deleteEnabled == 1
        )
    }

    override fun produceNewState(state: UIState) = state.copy()
}
