/*
 * Backs a muck-car work screen: UIState holds the chosen excavator, land mass and route numbers,
 * the location text, the Wi-Fi-only upload flag and a list of geolocation points gathered over
 * time. The bottom-sheet methods share one type code to choose which list is shown and which field
 * a pick updates. executeTakePicture waits briefly and captures a photo. On success it stores the
 * file in state, saves a MuckCarsRecordInfo built from that state, flips the load type and
 * re-reads the upload statistics. The order matters because the record is built by reading
 * uiState.value.
 */
package com.ralmetix.syt.uim.muckcars

import android.content.Context
import android.location.Location
import androidx.camera.core.ImageCapture
import com.ralmetix.syt.core.plugin.location.GeoLocationPlugin
import com.ralmetix.syt.core.plugin.location.toLocationText
import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.LoadSoilType
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.data.obx.query.record.MuckCarsRecordInfoQuery
import com.ralmetix.syt.data.obx.table.location.GeoLocationRecordInfo
import com.ralmetix.syt.data.obx.table.record.MuckCarsRecordInfo
import com.ralmetix.syt.uim.base.BaseViewModel
import com.ralmetix.syt.utils.base.DateTimeUtils
import com.zenvotec.api.core.launchInScope
import com.zenvotec.framework.utils.app.HiLogger
import com.zenvotec.framework.utils.view.showToastMessage
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class MuckCarsWorkViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val locationPlugin: GeoLocationPlugin,
    private val appGlobalConfig: AppGlobalConfig,
    private val userGlobalConfig: UserGlobalConfig,
    private val muckCarsRecordInfoQuery: MuckCarsRecordInfoQuery
) : BaseViewModel<MuckCarsWorkViewModel.UIState>() {

    /**
     * Each number defaults to the first entry of its configured list, or null when the config or
     * the list is absent. Statistics are queried once here.
     */
    override fun initialState(): UIState {
        val onlyWifiUpload = userGlobalConfig.onlyWifiUploadRecords
        val locationDescription = locationPlugin.currentLocation?.toLocationText()
        return UIState(
            isPreviewEnable = true,
            onlyWifiUpload = onlyWifiUpload,
            locationDescription = locationDescription,
            excavatorNo = userGlobalConfig.muckCarsConfig?.wjbh?.firstOrNull(),
            landMassNo = userGlobalConfig.muckCarsConfig?.dkxx?.firstOrNull(),
            transportRouteNo = userGlobalConfig.muckCarsConfig?.lxbh?.firstOrNull(),
            statisticsInfo = updateStatisticsInfo
        )
    }

    /**
     * Data-class copy() is shallow, so the new state shares the same geoLocations list instance as
     * the old one.
     */
    override fun produceNewState(state: UIState): UIState {
        return state.copy()
    }

    /**
     * Runs the query on every read rather than caching, so each assignment of statisticsInfo
     * reflects current stored records.
     */
    private val updateStatisticsInfo: UploadStatisticsInfo?
        get() = muckCarsRecordInfoQuery.getUploadStatisticsInfo(true)

    fun setExcavatorNo(value: String?) {
        applyNewState {
            this.excavatorNo = value
        }
    }

    fun setTransportRouteNo(value: String?) {
        applyNewState {
            this.transportRouteNo = value
        }
    }

    fun setOnlyWifiUpload(value: Boolean) {
        applyNewState {
            this.onlyWifiUpload = value
        }
        // Also written to user config, which is where initialState reads it the next time the view
        // model is created.
        userGlobalConfig.onlyWifiUploadRecords = value
    }

    fun setLoadSoilType(value: LoadSoilType) {
        applyNewState {
            this.loadSoilType = value
        }
    }

    /**
     * Type 0 selects land mass, 1 selects transport route, and any other value selects excavator.
     * A missing config yields an empty list rather than null.
     */
    fun setBottomSheetByType(type: Int) {
        val (title, source) = when (type) {
            0 -> "请选择地块信息" to userGlobalConfig.muckCarsConfig?.dkxx.orEmpty()
            1 -> "请选择运输路线" to userGlobalConfig.muckCarsConfig?.lxbh.orEmpty()
            else -> "请选择挖机编号" to userGlobalConfig.muckCarsConfig?.wjbh.orEmpty()
        }
        applyNewState(false) {
            this.bottomSheetType = type
            this.bottomSheetTitle = title
            this.bottomSheetSource = source
        }
    }

    /**
     * Uses the same type codes as setBottomSheetByType, so a pick is written back to the field
     * whose list was shown.
     */
    fun setCurrentValueByBottomSheetType(type: Int, value: String?) {
        applyNewState {
            when (type) {
                0 -> landMassNo = value
                1 -> transportRouteNo = value
                else -> excavatorNo = value
            }
        }
    }

    /**
     * A null location only shows a weak-signal message. A non-null one is also appended to
     * geoLocations before its text is shown.
     */
    fun setLocationText(location: Location?) {
        applyNewState {
            locationDescription = if (location == null) {
                "定位失败，定位信号弱..."
            } else {
                addNewGeoLocationInfo(location)
                location.toLocationText()
            }
        }
    }

    fun updateDataUploadStatisticsInfo() {
        applyNewState {
            this.statisticsInfo = updateStatisticsInfo
        }
    }

    /**
     * Points accumulate here until addMuckCarsWorkRecord saves a record successfully and clears
     * the list.
     */
    fun addNewGeoLocationInfo(location: Location) {
        applyNewState {
            this.geoLocations.add(GeoLocationRecordInfo.from(context, location))
        }
    }

    fun executeTakePicture(
        context: Context,
        provideImageCapture: (() -> ImageCapture?)?,
        onTakePictureCompleted: (isSuccess: Boolean) -> Unit
    ): Job {
        applyNewState {
            isPreviewEnable = true
        }
        return launchInScope {
            // 稍等片刻再拍照
            delay(200)
            val imageCapture = provideImageCapture?.invoke()
            takePicture(context, imageCapture, onStart = {
                context.showToastMessage(message = "开始拍照")
            }, onError = {
                HiLogger.singleton().printStackTrace(it)
                applyNewState {
                    isPreviewEnable = true
                }
                onTakePictureCompleted(false)
                context.showToastMessage(message = "拍照失败，请重试~")
            }, onSuccess = { picture ->
                applyNewState {
                    // This must be set before addMuckCarsWorkRecord, which reads the image path
                    // from uiState.value.
                    cameraPictureFile = picture
                    isPreviewEnable = false
                }
                addMuckCarsWorkRecord(context)
                applyNewState {
                    // Alternates after every successful capture: Freight becomes Unload, and
                    // Unload becomes Freight, so consecutive records carry opposite types. This
                    // runs whether or not the save succeeded.
                    loadSoilType = when (loadSoilType) {
                        LoadSoilType.Freight -> LoadSoilType.Unload
                        else -> LoadSoilType.Freight
                    }
                    statisticsInfo = updateStatisticsInfo
                }
                onTakePictureCompleted(true)
            })
        }
    }

    private fun addMuckCarsWorkRecord(context: Context) {
        // A single state snapshot, so every record field comes from the same moment.
        val state = uiState.value
        val value = MuckCarsRecordInfo().apply {
            companyId = userGlobalConfig.userProjectionInfo?.cid
            projectionId = userGlobalConfig.userProjectionInfo?.pid
            imgPath = state.cameraPictureFile?.absolutePath
            excavatorNo = state.excavatorNo
            landMassNo = state.landMassNo
            transportRouteNo = state.transportRouteNo
            loadSoilType = state.loadSoilType
            // Receives the points gathered since the last successful save.
            coordinateJson = state.geoLocations
            userId = userGlobalConfig.userId
            uploadState = DataUploadState.Wait
            createTime = DateTimeUtils.getCurrentTimeMillis()
            updateTime = DateTimeUtils.getCurrentTimeMillis()
            // The coordinates come from appGlobalConfig.currentLocation, not from locationPlugin.
            // Both are null when that location is null.
            longitude = appGlobalConfig.currentLocation?.longitude
            latitude = appGlobalConfig.currentLocation?.latitude
        }
        val count = muckCarsRecordInfoQuery.addOrUpdate(value)
        // Only a positive count from addOrUpdate counts as success. The points are cleared only
        // then, so a failed save keeps them for the next attempt.
        if (count > 0) {
            state.geoLocations.clear()
            context.showToastMessage(message = "数据记录成功，将在后台上传")
        } else {
            context.showToastMessage(message = "数据记录失败，请重试~")
        }
    }

    /**
     * The fields are vars so that applyNewState blocks can assign them in place. bottomSheetType
     * uses the same 0/1/other codes as the bottom-sheet setters.
     */
    data class UIState(
        var isPreviewEnable: Boolean = false,
        var cameraPictureFile: File? = null,
        var landMassNo: String? = null,
        var loadSoilType: LoadSoilType = LoadSoilType.Freight,
        var onlyWifiUpload: Boolean = false,
        var locationDescription: String? = null,
        var excavatorNo: String? = null,
        var transportRouteNo: String? = null,
        var workAddress: String? = null,
        var bottomSheetType: Int = 0,
        var bottomSheetTitle: String = "",
        var bottomSheetSource: List<String> = emptyList(),
        var statisticsInfo: UploadStatisticsInfo? = null,
        var geoLocations: MutableList<GeoLocationRecordInfo> = mutableListOf()
    ) : BaseViewModel.UIState
}
