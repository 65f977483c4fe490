/*
 * Builds a read-only settings state once from the user's muck-car configuration. Each numeric or
 * mode setting falls back to its AppGlobalConfig default when the configuration, its settings or
 * that field is null.
 */
package com.ralmetix.syt.uim.muckcars

import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.uim.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class MuckCarsSettingsViewModel @Inject constructor(private val userGlobalConfig: UserGlobalConfig) :
    BaseViewModel<MuckCarsSettingsViewModel.UIState>() {

    override fun initialState(): UIState {
        val settings = userGlobalConfig.muckCarsConfig?.settings
        // zczb and zcpz are converted with toLong, so their values carry over to the span times
        // unchanged.
        val geoLocationSpanTime = settings?.zczb?.toLong() ?: AppGlobalConfig.MuckCarsGeoLocationSpanTime
        val takePictureSpanTime = settings?.zcpz?.toLong() ?: AppGlobalConfig.MuckCarsTakePictureSpanTime
        val geoLocationRecordMode = settings?.posi ?: AppGlobalConfig.MuckCarsGeoLocationMode
        // Deletion is allowed only when deleteEnable is exactly 1. A null or any other value gives
        // false, not the MuckCarsAllowDeleteImageRecord default used by UIState.
        val allowDeleteImgFromRecord = settings?.deleteEnable == 1

        return UIState(
            geoLocationSpanTime = geoLocationSpanTime,
            takePictureSpanTime = takePictureSpanTime,
            geoLocationRecordMode = geoLocationRecordMode,
            allowDeleteImgFromRecord = allowDeleteImgFromRecord
        )
    }

    override fun produceNewState(state: UIState) = state.copy()

    /**
     * The first three defaults match the fallbacks used in initialState.
     */
    data class UIState(
        var geoLocationSpanTime: Long = AppGlobalConfig.MuckCarsGeoLocationSpanTime,
        var takePictureSpanTime: Long = AppGlobalConfig.MuckCarsTakePictureSpanTime,
        var geoLocationRecordMode: Int = AppGlobalConfig.MuckCarsGeoLocationMode,
        var allowDeleteImgFromRecord: Boolean = AppGlobalConfig.MuckCarsAllowDeleteImageRecord
    ) : BaseViewModel.UIState
}
