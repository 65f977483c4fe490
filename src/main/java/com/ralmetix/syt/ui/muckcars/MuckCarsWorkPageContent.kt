/*
 * Renders the muck-car work page by wiring a view model, shared Compose state and navigation into
 * ContentView. Values from uiState are read again on each recomposition and passed down.
 * ContentView's callbacks go back to the view model, the bottom sheet, two barcode-scan launchers
 * or the nav controller. Starting a scan sets needAdjustScreenOrientation to false, and each scan
 * result sets it back to true. The camera's ImageCapture supplier is kept in remembered state:
 * ContentView fills it through onProvideImageCapture, and the take-picture callback reads it.
 */
package com.ralmetix.syt.ui.muckcars

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.ralmetix.syt.core.route.NavRoute
import com.ralmetix.syt.core.route.rememberLauncherForSweepBarcodeActivityResultWithMuckCars
import com.ralmetix.syt.data.extra.WorkModeType
import com.ralmetix.syt.ui.common.widget.DataUploadStateChangedReceiver
import com.ralmetix.syt.uim.muckcars.MuckCarsWorkViewModel
import com.zenvotec.framework.utils.view.showToastMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 运渣车作业页内容，展示作业信息及上传统计。
 */
class MuckCarsWorkPageContent(
    private val viewModel: MuckCarsWorkViewModel,
    private val isShowDeclareDataDialog: MutableState<Boolean>,
    private val localContext: Context,
    private val needAdjustScreenOrientation: MutableState<Boolean>,
    private val uiState: State<MuckCarsWorkViewModel.UIState>,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // Holds a supplier of ImageCapture and stays null until ContentView provides one;
        // executeTakePicture receives whatever is stored at the moment of the click.
        val setImageCapture = remember { mutableStateOf<(()->ImageCapture?)?>(null) }

        val excavatorNoSweepCodeLauncher = rememberLauncherForSweepBarcodeActivityResultWithMuckCars { backResult ->
            // 切换屏幕方向
            needAdjustScreenOrientation.value = true
            // A result code of 0 means the scan failed, so callbackData is shown as a toast
            // instead of being stored as the excavator number; any other code stores it.
            when (backResult.resultCode) {
                0 -> {
                    // 二维码扫码失败
                    localContext.showToastMessage(backResult.callbackData)
                }

                else -> viewModel.setExcavatorNo(backResult.callbackData)
            }
        }

        val transportRouteNoSweepCodeLauncher = rememberLauncherForSweepBarcodeActivityResultWithMuckCars { backResult ->
            // 切换屏幕方向
            needAdjustScreenOrientation.value = true
            // Same split as the excavator scan, but a non-zero result goes to setTransportRouteNo.
            when (backResult.resultCode) {
                0 -> {
                    // 二维码扫码失败
                    localContext.showToastMessage(backResult.callbackData)
                }

                else -> viewModel.setTransportRouteNo(backResult.callbackData)
            }
        }

        // Re-fetches the upload statistics whenever the receiver reports an upload-state change
        // for the muck-car work mode.
        DataUploadStateChangedReceiver(WorkModeType.MuckCars) { viewModel.updateDataUploadStatisticsInfo() }

        // Each count falls back to 0 when statisticsInfo or that count is null, so the page shows
        // zeros until statistics arrive.
        ContentView(
            modifier = Modifier.fillMaxSize(),
            todayRecordCount = uiState.value.statisticsInfo?.let { it.totalCount?.toInt() } ?: 0,
            successCount = uiState.value.statisticsInfo?.let { it.uploadSuccessCount?.toInt() } ?: 0,
            failedCount = uiState.value.statisticsInfo?.let { it.uploadFailedCount?.toInt() } ?: 0,
            excavatorNo = uiState.value.excavatorNo,
            landMassNo = uiState.value.landMassNo,
            loadSoilType = uiState.value.loadSoilType,
            onlyWifiUpload = uiState.value.onlyWifiUpload,
            isPreviewEnable = uiState.value.isPreviewEnable,
            cameraPictureFile = uiState.value.cameraPictureFile,
            transportRouteNo = uiState.value.transportRouteNo,
            onLandMassNoChooseClick = {
                viewModel.setBottomSheetByType(0)
                coroutineScope.launch {
                    // The sheet type is set before show() so the sheet opens with matching
                    // content: 0 for land mass, 2 for excavator, 1 for transport route; show()
                    // suspends, hence the launch.
                    modalBottomSheetState.show()
                }
            },
            onExcavatorNoChooseClick = {
                viewModel.setBottomSheetByType(2)
                coroutineScope.launch {
                    modalBottomSheetState.show()
                }
            },
            onTransportRouteNoChooseClick = {
                viewModel.setBottomSheetByType(1)
                coroutineScope.launch {
                    modalBottomSheetState.show()
                }
            },
            onLoadSoilTypeChanged = viewModel::setLoadSoilType,
            onWifiUploadChanged = viewModel::setOnlyWifiUpload,
            onTakePicture = { onActionResult ->
                viewModel.executeTakePicture(localContext, setImageCapture.value, onActionResult)
            },
            onFeedbackClick = remember(isShowDeclareDataDialog) {{
                // The lambda is remembered per state object, so it keeps its identity across
                // recompositions.
                isShowDeclareDataDialog.value = true
            }},
            onBackToHomeClick = {
                needAdjustScreenOrientation.value = true
                navController.popBackStack()
            },
            onShowRecordsClick = { navController.navigate(NavRoute.MuckCarsWorkRecord.route) },
            onRefuseLocationPermission = { navController.popBackStack() },
            onAddNewGeoLocationInfo = { viewModel.addNewGeoLocationInfo(it) },
            onExcavatorNoSweepBarcodeClick = {
                // 扫码期间保持横屏，结果返回时再恢复
                needAdjustScreenOrientation.value = false
                excavatorNoSweepCodeLauncher.launch(null)
            },
            onTransportRouteNoSweepBarcodeClick = {
                needAdjustScreenOrientation.value = false
                transportRouteNoSweepCodeLauncher.launch(null)
            },
            onProvideImageCapture = remember(setImageCapture) { { setImageCapture.value = it } },
        )
    }
}
