/*
 * Drives an excavator time-work screen by building its UI state from stored user settings, the
 * current location and two upload statistics queries, then changing that state through
 * applyNewState as dialogs open, values are picked, the location changes or a photo is taken. A
 * photo capture turns preview on, waits, captures, and on success puts the file into state before
 * a new record is saved from that state, after which the statistics are reloaded. Settings such as
 * the Wi-Fi-only flag and the land mass number are also written back to userGlobalConfig. dispose
 * switches preview and the report dialog off and releases the activity's orientation.
 */
package com.ralmetix.syt.uim.excavator

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.location.Location
import androidx.camera.core.ImageCapture
import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.data.obx.query.record.ExcavatorTimeRecordInfoQuery
import com.ralmetix.syt.data.obx.table.record.ExcavatorTimeRecordInfo
import com.ralmetix.syt.uim.base.BaseViewModel
import com.ralmetix.syt.utils.base.DateTimeUtils
import com.zenvotec.api.core.launchInScope
import com.zenvotec.framework.utils.view.showToastMessage
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class ExcavatorTimeWorkViewModel @Inject constructor(
    private val appGlobalConfig: AppGlobalConfig,
    private val userGlobalConfig: UserGlobalConfig,
    private val excavatorTimeRecordInfoQuery: ExcavatorTimeRecordInfoQuery
) : BaseViewModel<ExcavatorTimeWorkViewModel.UIState>() {

    override fun initialState(): UIState {
        // List destructuring takes index 0 and index 1, so normalInfo is the mode 0 query and
        // surplusInfo is the mode 1 query from getUploadStatisticsInfos.
        val (normalInfo, surplusInfo) = getUploadStatisticsInfos()
        val excavatorConfig = userGlobalConfig.excavatorConfig
        val onlyWifiUpload = userGlobalConfig.onlyWifiUploadRecords
        val currentLocation = appGlobalConfig.currentLocation
        // Formats as longitude, a line break, then latitude; with no known location workLocation
        // stays null, unlike setCurrentWorkLocation, which shows a failure message instead.
        val locationDescription = currentLocation?.let {
            "%s\n%s".format(it.longitude, it.latitude)
        }

        return UIState(isPreviewEnable = true,
            onlyWifiUpload = onlyWifiUpload,
            workLocation = locationDescription,
            paymentDescription = excavatorConfig?.paymentWays?.firstOrNull(),
            workContentDescription = excavatorConfig?.reportContents?.firstOrNull(),
            statisticsInfo = normalInfo,
            subStatisticsInfo = surplusInfo)
    }

    /**
     * A data class copy is shallow: the flags are copied, but cameraPicture, dataPickDialogSource
     * and the statistics objects are shared with the old state.
     */
    override fun produceNewState(state: UIState): UIState {
        return state.copy()
    }

    fun setReportDialogVisible(value: Boolean) = applyNewState { reportDialogVisible = value }

    fun setOnlyWifiUpload(value: Boolean) {
        applyNewState { onlyWifiUpload = value }
        // The UI state changes first and the value is then stored in user config, so it outlives
        // this view model.
        userGlobalConfig.onlyWifiUploadRecords = value
    }

    fun setCurrentWorkLocation(location: Location?) {
        applyNewState {
            workLocation = if (location == null) {
                "定位失败，信号不稳定"
            } else {
                "%s\n%s".format(location.longitude, location.latitude)
            }
        }
    }

    fun applyConfiguration(landMassNo: String?, payment: String?, workContent: String?) {
        applyNewState {
            paymentDescription = payment
            workContentDescription = workContent
        }
        // The land mass number is kept only in user config, not in UI state;
        // addExcavatorTimeWorkRecord reads it back from there.
        userGlobalConfig.currentExcavatorWorkLandMass = landMassNo
    }

    fun updateDataUploadStatisticsInfo() {
        applyNewState {
            val statisticsList = getUploadStatisticsInfos()
            statisticsInfo = statisticsList.getOrNull(0)
            subStatisticsInfo = statisticsList.getOrNull(1)
        }
    }

    fun setCurrentDataPickValue(value: String) {
        applyNewState {
            // The type set by showDataPickDialog picks the target field: 0 fills the payment, and
            // any other value fills the work content.
            if (dataPickDialogType == 0) {
                paymentDescription = value
            } else {
                workContentDescription = value
            }
            dataPickDialogVisible = false
        }
    }

    fun showDataPickDialog(type: Int) {
        applyNewState {
            val excavatorConfig = userGlobalConfig.excavatorConfig
            // Type 0 lists payment ways and any other type lists report contents; a missing config
            // gives an empty list, so the dialog still opens.
            if (type == 0) {
                dataPickDialogTitle = "请选择支付方式"
                dataPickDialogSource = excavatorConfig?.paymentWays ?: emptyList()
            } else {
                dataPickDialogTitle = "请选择工作内容"
                dataPickDialogSource = excavatorConfig?.reportContents ?: emptyList()
            }
            dataPickDialogType = type
            dataPickDialogVisible = true
        }
    }

    fun dismissDataPickDialog() = applyNewState { dataPickDialogVisible = false }

    /**
     * Returns the launched Job so the caller can cancel a capture that is still waiting or
     * running.
     */
    fun executeTakePicture(context: Context,
                           saturationMode: Int = 0,
                           provideImageCapture: () -> ImageCapture?,
                           onTakePictureCompleted: (Success: Boolean) -> Unit): Job {
        context.showToastMessage("正在拍照...")
        applyNewState { isPreviewEnable = true }
        return launchInScope {
            // 等待预览启用后再拍照
            delay(200)
            // The provider is called only after the delay, so the capture object is read after
            // preview has been switched on.
            val imageCapture = provideImageCapture.invoke()
            takePicture(context, imageCapture,
                onError = {
                    applyNewState { isPreviewEnable = false }
                    onTakePictureCompleted.invoke(false)
                    context.showToastMessage("拍照失败，请重试~")
                },
                onSuccess = { file ->
                    applyNewState {
                        // cameraPicture has to be in state before the record is added, because
                        // addExcavatorTimeWorkRecord reads the image path from uiState.value.
                        cameraPicture = file
                        isPreviewEnable = false
                    }
                    addExcavatorTimeWorkRecord(context, saturationMode)
                    applyNewState {
                        // Reloaded after the insert, so the counts include the record just saved.
                        val statisticsList = getUploadStatisticsInfos()
                        statisticsInfo = statisticsList.getOrNull(0)
                        subStatisticsInfo = statisticsList.getOrNull(1)
                    }
                    onTakePictureCompleted.invoke(true)
                })
        }
    }

    private fun getUploadStatisticsInfos(): List<UploadStatisticsInfo?> {
        val normalInfo = excavatorTimeRecordInfoQuery.getUploadStatisticsInfo(true, 0)
        val surplusInfo = excavatorTimeRecordInfoQuery.getUploadStatisticsInfo(true, 1)
        // Order matters: callers read index 0 as the normal statistics and index 1 as the surplus
        // statistics.
        return listOf(normalInfo, surplusInfo)
    }

    private fun addExcavatorTimeWorkRecord(context: Context, saturationMode: Int) {
        // The local name hides the uiState property and holds one snapshot, so every field of the
        // record comes from the same state.
        val uiState = uiState.value
        val userProjectionInfo = userGlobalConfig.userProjectionInfo
        val excavatorTimeRecordInfo = ExcavatorTimeRecordInfo().also {
            it.companyId = userProjectionInfo?.cid
            it.projectionId = userProjectionInfo?.pid
            it.imgPath = uiState.cameraPicture?.absolutePath
            it.saturationMode = saturationMode
            it.landMassNo = userGlobalConfig.currentExcavatorWorkLandMass
            it.paymentWay = uiState.paymentDescription
            it.workContent = uiState.workContentDescription
            it.userId = userGlobalConfig.userId
            // Saved with the Wait upload state and the current time for both timestamps; the toast
            // tells the user that the upload happens in the background.
            it.uploadState = DataUploadState.Wait
            it.createTime = DateTimeUtils.getCurrentTimeMillis()
            it.updateTime = DateTimeUtils.getCurrentTimeMillis()
            // Without a known location, both the longitude and the latitude stay null on the
            // record.
            it.longitude = appGlobalConfig.currentLocation?.longitude
            it.latitude = appGlobalConfig.currentLocation?.latitude
        }
        excavatorTimeRecordInfoQuery.addOrUpdate(excavatorTimeRecordInfo)
        context.showToastMessage("数据已经记录，将在后台上传")
    }

    fun dispose(activity: Activity) {
        applyNewState {
            isPreviewEnable = false
            reportDialogVisible = false
        }
        // Unspecified lets the system pick the orientation again after the screen may have fixed
        // it.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * The fields are vars so that applyNewState blocks can set them on the copy that
     * produceNewState makes.
     */
    data class UIState(var reportDialogVisible: Boolean = false,
                       var isPreviewEnable: Boolean = false,
                       var cameraPicture: File? = null,
                       var onlyWifiUpload: Boolean = false,
                       var workLocation: String? = null,
                       var paymentDescription: String? = null,
                       var workContentDescription: String? = null,
                       var dataPickDialogType: Int = 0,
                       var dataPickDialogVisible: Boolean = false,
                       var dataPickDialogTitle: String? = null,
                       var dataPickDialogSource: List<String>? = null,
                       var statisticsInfo: UploadStatisticsInfo? = null,
                       var subStatisticsInfo: UploadStatisticsInfo? = null) : BaseViewModel.UIState
}
