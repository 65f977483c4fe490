/*
 * Backs the excavator meter-reading report form. The UI writes the reading type and input fields
 * through setters, takes a meter photo, and then calls addExcavatorRecord. That method validates a
 * snapshot of the state and encodes the reading. It then stores a record marked for upload, with
 * project, location and user taken from the global configs, and resets the form. Upload statistics
 * are read from the record query at start, on demand, and after each save.
 */
package com.ralmetix.syt.uim.excavator

import android.content.Context
import androidx.camera.core.ImageCapture
import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.ExcavatorWorkTimeType
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.data.obx.query.record.ExcavatorReportRecordInfoQuery
import com.ralmetix.syt.data.obx.table.record.ExcavatorReportRecordInfo
import com.ralmetix.syt.uim.base.BaseViewModel
import com.ralmetix.syt.utils.base.DateTimeUtils
import com.zenvotec.framework.utils.view.showToastMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject

/**
 * 挖机码表申报(日报)界面视图模型
 */
@HiltViewModel
class ExcavatorReportViewModel @Inject constructor(
    private val appGlobalConfig: AppGlobalConfig,
    private val userGlobalConfig: UserGlobalConfig,
    private val excavatorReportRecordInfoQuery: ExcavatorReportRecordInfoQuery,
) : BaseViewModel<ExcavatorReportViewModel.UIState>() {

    /**
     * @property cameraPreviewEnabled 是否打开摄像头预览
     * @property cameraPicture 拍摄的码表照片
     * @property reportType 码表读数类型
     * @property reportDecimalValue 十进制读数
     * @property reportHours 时
     * @property reportMinutes 分
     * @property reportSeconds 秒
     * @property statisticsInfo 今日上传统计
     */
    data class UIState(
        var cameraPreviewEnabled: Boolean = true,
        var cameraPicture: File? = null,
        var reportType: ExcavatorWorkTimeType = ExcavatorWorkTimeType.Decimal,
        var reportDecimalValue: String = "",
        var reportHours: String = "",
        var reportMinutes: String = "",
        var reportSeconds: String = "",
        var statisticsInfo: UploadStatisticsInfo? = null,
    ) : BaseViewModel.UIState

    /**
     * Statistics are read once when the initial state is built; updateDataUploadStatisticsInfo
     * repeats the same query later.
     */
    override fun initialState(): UIState =
        UIState(statisticsInfo = excavatorReportRecordInfoQuery.getUploadStatisticsInfo(true))

    /**
     * copy() is shallow: the new state shares the File and statistics objects with the old one.
     */
    override fun produceNewState(state: UIState): UIState = state.copy()

    fun setReportType(type: ExcavatorWorkTimeType) = applyNewState { reportType = type }

    fun updateReportDecimalValue(value: String) = applyNewState { reportDecimalValue = value }

    fun updateReportHours(value: String) = applyNewState { reportHours = value }

    fun updateReportMinutes(value: String) = applyNewState { reportMinutes = value }

    fun updateReportSeconds(value: String) = applyNewState { reportSeconds = value }

    fun updateDataUploadStatisticsInfo() = applyNewState {
        statisticsInfo = excavatorReportRecordInfoQuery.getUploadStatisticsInfo(true)
    }

    /**
     * 拍摄码表照片, 成功后关闭预览并显示照片
     */
    fun executeTakePicture(context: Context, imageCapture: ImageCapture) {
        context.showToastMessage("正在拍照...")
        // On error only a toast appears and the state is left untouched, so the preview stays on
        // for another try. On success the photo replaces the preview.
        takePicture(context, imageCapture, onError = {
            context.showToastMessage("拍照失败，请重试~")
        }, onSuccess = { file ->
            applyNewState {
                cameraPicture = file
                cameraPreviewEnabled = false
            }
        })
    }

    /**
     * 添加挖机码表记录
     *
     * @return 记录是否已保存
     */
    fun addExcavatorRecord(context: Context): Boolean {
        // One snapshot is read, so all checks and the saved record use the same values.
        val state = uiState.value
        val picture = state.cameraPicture
        // Both a missing photo and one whose file no longer exists on disk are rejected, and
        // nothing is saved in either case.
        if (picture == null || !picture.exists()) {
            context.showToastMessage("请先拍摄码表照片")
            return false
        }
        // Decimal readings are kept as entered, e.g. "1234.5"; h/m/s readings as "12|30|45".
        val workTimeData = when (state.reportType) {
            ExcavatorWorkTimeType.Decimal -> {
                val value = state.reportDecimalValue.trim()
                // Blank input trims to an empty string and fails the parse, as does "12a"; "0" and
                // "1234.5" pass.
                if (value.toDoubleOrNull() == null) {
                    context.showToastMessage("请输入正确的码表读数")
                    return false
                }
                value
            }

            ExcavatorWorkTimeType.HourMinuteSecond -> {
                // An empty field counts as 0, but at least one of the three must be filled in.
                val values = listOf(state.reportHours, state.reportMinutes, state.reportSeconds).map { it.trim() }
                // For example, "", "30", "" passes. The form is rejected when all three fields are
                // empty, or when any filled field, such as "1.5", is not an integer.
                if (values.all { it.isEmpty() } || values.any { it.isNotEmpty() && it.toIntOrNull() == null }) {
                    context.showToastMessage("请输入正确的码表读数")
                    return false
                }
                // Empty fields become 0, and the round trip through Int drops leading zeros, so
                // "", "07", "5" is stored as "0|7|5".
                values.joinToString("|") { it.ifEmpty { "0" }.toInt().toString() }
            }
        }
        // A missing projection or location is not an error; the matching record fields are stored
        // as null.
        val projection = userGlobalConfig.userProjectionInfo
        val location = appGlobalConfig.currentLocation
        // One timestamp serves as both the creation and the update time of the new record.
        val now = DateTimeUtils.getCurrentTimeMillis()
        // The record starts in the Wait upload state and refers to the photo by its absolute path.
        excavatorReportRecordInfoQuery.addOrUpdate(
            ExcavatorReportRecordInfo(
                companyId = projection?.cid,
                projectionId = projection?.pid,
                imgPath = picture.absolutePath,
                workTimeData = workTimeData,
                workTimeType = state.reportType,
                longitude = location?.longitude,
                latitude = location?.latitude,
                userId = userGlobalConfig.userId,
                createTime = now,
                updateTime = now,
                uploadState = DataUploadState.Wait,
            )
        )
        context.showToastMessage("数据已经记录，将在后台上传")
        // The saved picture now belongs to the record; the form starts over with the preview on.
        applyNewState {
            cameraPicture = null
            cameraPreviewEnabled = true
            reportDecimalValue = ""
            reportHours = ""
            reportMinutes = ""
            reportSeconds = ""
            // Reloaded after the save, so the statistics are read once the new record is stored.
            statisticsInfo = excavatorReportRecordInfoQuery.getUploadStatisticsInfo(true)
        }
        // true tells the caller the record was saved; each failed check above returns false before
        // anything is stored.
        return true
    }
}
