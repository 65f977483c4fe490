/*
 * Seeds the UI state with the work type and, when a previous record exists, prefills its fields;
 * otherwise only operateType changes.
 */
package com.ralmetix.syt.uim.pretroleum

import com.ralmetix.syt.data.extra.PetroleumWorkType
import com.ralmetix.syt.data.obx.table.record.PetroleumRecordInfo

internal class InitializeUpdate(private val type: PetroleumWorkType, private val lastOneData: PetroleumRecordInfo?, private val viewModel: PetroleumWorkViewModel) : (PetroleumWorkViewModel.UIState) -> Unit {

    override fun invoke(uiState: PetroleumWorkViewModel.UIState) {
        uiState.operateType = type
        lastOneData?.also { data ->
            uiState.petroleumNo = data.gasCan
            uiState.deviceNo = data.deviceNo
            // Only AddPetroleum defaults to 1; other work types get null.
            uiState.deviceType = if (type == PetroleumWorkType.AddPetroleum) 1 else null // 加油作业默认是挖机
            uiState.unitPrice = data.unitPrice
            // The previous end volume carries over only when startVolumeType is 2; otherwise the
            // start volume is "0".
            uiState.firstPetroleumVolume = if (viewModel.userGlobalConfig.petroleumConfig?.settings?.startVolumeType == 2) data.operateEndVolume else "0"
            uiState.finalPetroleumVolume = ""
        }
    }

}
