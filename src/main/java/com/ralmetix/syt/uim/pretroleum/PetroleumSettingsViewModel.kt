/*
 * Derives read-only petroleum permission flags from petroleumConfig settings, and they are read
 * only when the initial state is built.
 */
package com.ralmetix.syt.uim.pretroleum

import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.uim.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PetroleumSettingsViewModel @Inject constructor(
  private val userGlobalConfig: UserGlobalConfig
) : BaseViewModel<PetroleumSettingsViewModel.UIState>() {

  data class UIState(
    var allowRetakePhoto: Boolean = true,
    var allowDeleteRecord: Boolean = false,
    var allowZeroPetroleumValue: String = "累积",
  ) : BaseViewModel.UIState

  override fun initialState(): UIState {
    val config = userGlobalConfig.petroleumConfig?.settings
    // A missing config or null flag counts as allowed; otherwise only the value 1 enables it, so 0
    // disables it.
    return UIState(
      allowRetakePhoto = config?.allowRetakePicture == null || config.allowRetakePicture == 1,
      allowDeleteRecord = config?.deleteEnabled == null || config.deleteEnabled == 1,
      allowZeroPetroleumValue = if (config?.startVolumeType == 2) "累积" else "归零"
    )
  }

  override fun produceNewState(state: UIState) = state.copy()

}
