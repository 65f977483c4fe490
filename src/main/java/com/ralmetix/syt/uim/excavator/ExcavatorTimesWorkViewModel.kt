/*
 * Keeps the state of a landscape camera screen that records excavator load counts, and turns each
 * photo it takes into a stored record. The user's choices of muck car type, soil rock type, load
 * type and the Wi-Fi-only upload flag live in UIState. executeTakePicture turns the preview on and
 * captures a picture. On success it stores the file, saves a record built from the current state,
 * user config and location, flips the load type and refreshes the upload statistics. initialize
 * and dispose are meant to be called as a pair: one locks the activity to landscape and the other
 * releases it.
 */
package com.ralmetix.syt.uim.excavator

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import androidx.camera.core.ImageCapture
import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.data.obx.query.record.ExcavatorTimesRecordInfoQuery
import com.ralmetix.syt.data.obx.table.record.ExcavatorTimesRecordInfo
import com.ralmetix.syt.uim.base.BaseViewModel
import com.ralmetix.syt.utils.base.DateTimeUtils
import com.zenvotec.api.core.launchInScope
import com.zenvotec.framework.utils.view.showToastMessage
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 挖机次数作业界面视图模板
 */
class ExcavatorTimesWorkViewModel @Inject constructor(
    private val appGlobalConfig: AppGlobalConfig,
    private val userGlobalConfig: UserGlobalConfig,
    private val excavatorTimesRecordInfoQuery: ExcavatorTimesRecordInfoQuery,
) : BaseViewModel<ExcavatorTimesWorkViewModel.UIState>() {

    /**
     * U i 状态
     *
     * @property reportDialogVisible
     * @property isPreviewEnable
     * @property cameraPicture
     * @property muckCarType
     * @property soilRockType
     * @property loadType
     * @property onlyWifiUpload
     * @property statisticsInfo
     */
    data class UIState(
        var reportDialogVisible: Boolean = false,
        var isPreviewEnable: Boolean = false,
        var cameraPicture: File? = null,
        var muckCarType: String? = null,
        var soilRockType: String? = null,
        var loadType: Int? = 0,
        var onlyWifiUpload: Boolean = false,
        var statisticsInfo: UploadStatisticsInfo? = null
    ) : BaseViewModel.UIState

    /**
     * Initial state
     *
     * @return
     */
    override fun initialState(): UIState {
        // The defaults are preview on, types "A" and "I", and load type 0, while the Wi-Fi flag is
        // read back from the persisted user config.
        return UIState(
            isPreviewEnable = true,
            muckCarType = "A",
            soilRockType = "I",
            onlyWifiUpload = userGlobalConfig.onlyWifiUploadRecords,
            statisticsInfo = excavatorTimesRecordInfoQuery.getUploadStatisticsInfo(true)
        )
    }

    /**
     * Produce new state
     *
     * @param state
     */
    override fun produceNewState(state: UIState): UIState {
        // data class copy() is shallow, so the new state shares the same File and
        // UploadStatisticsInfo references.
        return state.copy()
    }

    /**
     * Initialize
     *
     * @param activity
     */
    fun initialize(activity: Activity) {
        // 设置为横屏显示
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * Set report dialog visible
     *
     * @param value
     */
    fun setReportDialogVisible(value: Boolean) {
        applyNewState { reportDialogVisible = value }
    }

    /**
     * Set only wifi upload
     *
     * @param value
     */
    fun setOnlyWifiUpload(value: Boolean) {
        applyNewState { onlyWifiUpload = value }
        // Writing to userGlobalConfig persists the choice, so a later initialState starts from it
        // instead of false.
        userGlobalConfig.onlyWifiUploadRecords = value
    }

    /**
     * Set muck car type
     *
     * @param type
     */
    fun setMuckCarType(type: String) {
        applyNewState { muckCarType = type }
    }

    /**
     * Set truck type
     *
     * @param type
     */
    fun setSoilRockType(type: String) {
        applyNewState { soilRockType = type }
    }

    /**
     * Set load type
     *
     * @param type
     */
    fun setLoadType(type: Int) {
        applyNewState { loadType = type }
    }

    /**
     * Update data upload statistics info
     *
     */
    fun updateDataUploadStatisticsInfo() {
        // Call this after records are added or uploaded so the shown counts match the query again.
        applyNewState { statisticsInfo = excavatorTimesRecordInfoQuery.getUploadStatisticsInfo(true) }
    }

    /**
     * 执行拍照
     *
     * @param context
     * @param provideImageCapture
     * @param onTakePictureCompleted
     * @return
     */
    fun executeTakePicture(
        context: Context,
        provideImageCapture: () -> ImageCapture?,
        onTakePictureCompleted: (Boolean) -> Unit
    ): Job {
        // 显示预览界面
        context.showToastMessage("正在拍照...")
        // The preview is forced on before capture, and every capture outcome turns it back off.
        applyNewState { isPreviewEnable = true }

        return launchInScope {
            // Waits 200 ms after enabling the preview before fetching the ImageCapture. The
            // provider may return null, and that value is handed to takePicture unchanged.
            delay(200L)
            val imageCapture = provideImageCapture.invoke()
            // 拍摄照片
            takePicture(context = context, imageCapture = imageCapture, onError = {
                applyNewState { isPreviewEnable = false }
                onTakePictureCompleted.invoke(false)
                // 提示用户
                context.showToastMessage("拍照失败，请重试~")
            }, onSuccess = {
                applyNewState {
                    // The new file must be in uiState before addExcavatorTimesWorkRecord runs,
                    // because that method reads cameraPicture from uiState.value. If the order
                    // were swapped, the record would carry the previous picture's path or null.
                    cameraPicture = it
                    isPreviewEnable = false
                }
                // 添加挖机次数记录
                addExcavatorTimesWorkRecord(context)
                applyNewState {
                    // The record has already been saved with the old value, so loads alternate
                    // between two types. For example, 0 is saved and then 1 is shown next. Null is
                    // treated as 0 and becomes 1, and any value other than 0 (or null) becomes 0.
                    loadType = if ((loadType ?: 0) == 0) 1 else 0
                    statisticsInfo = excavatorTimesRecordInfoQuery.getUploadStatisticsInfo(true)
                }
                onTakePictureCompleted.invoke(true)
            })
        }
    }

    /**
     * Add excavator times work record
     *
     * @param context
     */
    private fun addExcavatorTimesWorkRecord(context: Context) {
        // Takes one snapshot of the state, so all record fields come from the same selections.
        val currentUiState = uiState.value
        val currentUserProjection = userGlobalConfig.userProjectionInfo
        // 创建挖机次数记录
        val excavatorTimesRecordInfo = ExcavatorTimesRecordInfo().apply {
            companyId = currentUserProjection?.cid
            projectionId = currentUserProjection?.pid
            imgPath = currentUiState.cameraPicture?.absolutePath
            // The land mass comes from the user config, not the UI state, so it is not changed on
            // this screen.
            landMassNo = userGlobalConfig.currentExcavatorWorkLandMass
            truckNo = currentUiState.muckCarType
            dustNo = currentUiState.soilRockType
            loadType = currentUiState.loadType
            userId = userGlobalConfig.userId
            // Each new record starts as Wait, which is the pending state picked up by the
            // background upload mentioned in the toast.
            uploadState = DataUploadState.Wait
            createTime = DateTimeUtils.getCurrentTimeMillis()
            updateTime = DateTimeUtils.getCurrentTimeMillis()
            // When no location is known, both longitude and latitude stay null.
            longitude = appGlobalConfig.currentLocation?.longitude
            latitude = appGlobalConfig.currentLocation?.latitude
        }
        // 添加新的挖机次数记录
        excavatorTimesRecordInfoQuery.addOrUpdate(excavatorTimesRecordInfo)
        context.showToastMessage("数据已经记录，将在后台上传")
    }

    /**
     * Dispose
     *
     * @param activity
     */
    fun dispose(activity: Activity) {
        // 清理状态
        applyNewState {
            // Both flags are reset so a later visit does not reopen the report dialog or keep a
            // stale preview flag.
            isPreviewEnable = false
            reportDialogVisible = false
        }
        // 恢复默认屏幕方向
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
