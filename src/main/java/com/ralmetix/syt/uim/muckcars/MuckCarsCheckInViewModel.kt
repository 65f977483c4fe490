/*
 * Drives a three-step muck-truck check-in flow (loading at an excavator, on the road along a
 * route, unloading) and turns it into one MuckCarsCheckInRecordInfo saved for upload. All screen
 * data lives in the mutable UIState, and every change goes through applyNewState. Together, step,
 * takePictureCount and the two work modes decide whether the camera preview is on and which photo
 * comes next. In photo mode each of the first two steps takes a back-camera shot and then a
 * front-camera shot, counted 1–2 and 3–4, and updateStateAfterTakeCamera advances the step after
 * each pair; in the other mode executeNextStep advances it. Location fixes from setLocation
 * accumulate in geoLocations until executeNextStep at step 2 submits and resets the flow, and
 * onCleared saves the state so initialState can resume it.
 */
package com.ralmetix.syt.uim.muckcars

import android.app.Activity
import android.content.Context
import android.location.Location
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import com.ralmetix.syt.HostActivity
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.data.obx.query.record.MuckCarsCheckInRecordInfoQuery
import com.ralmetix.syt.data.obx.table.location.GeoLocationRecordInfo
import com.ralmetix.syt.data.obx.table.record.MuckCarsCheckInRecordInfo
import com.ralmetix.syt.uim.base.BaseViewModel
import com.ralmetix.syt.utils.base.DateTimeUtils
import com.zenvotec.framework.utils.app.HiLogger
import com.zenvotec.framework.utils.view.showToastMessage
import java.io.File
import java.util.ArrayList
import javax.inject.Inject

/**
 * userGlobalConfig supplies the excavator and route number lists, the user and project ids and the
 * saved unfinished state; the query stores the finished record and reports the upload statistics
 * shown on screen.
 */
class MuckCarsCheckInViewModel @Inject constructor(
    private val userGlobalConfig: UserGlobalConfig,
    private val muckCarsCheckInRecordInfoQuery: MuckCarsCheckInRecordInfoQuery
) : BaseViewModel<MuckCarsCheckInViewModel.UIState>() {

    /**
     * Mutable snapshot of the flow; step is 0 for loading, 1 for on the road and 2 for unloading,
     * the load and onLoad fields hold the first two steps' results, and the unload values are
     * taken at submit time.
     */
    data class UIState(
        var step: Int,
        var previewEnabled: Boolean = false,
        //是否正在拍照
        var isTakeCameraNow : Boolean = false,
        //【当前已拍摄照片的数量】（即用于提示下次拍照流程）
        var takePictureCount: Int = 0,
        var cameraSelector: Int = CameraSelector.LENS_FACING_BACK,
        var excavatorNo: String? = null,
        var routeLineNo: String? = null,
        var loadWorkMode: Int = 0,
        var loadWorkFrontImage: String? = null,
        var loadWorkBackImage: String? = null,
        var loadWorkLocation: String? = null,
        var loadWorkCreateTime: Long? = 0L,
        var onLoadWorkMode: Int = 0,
        var onLoadWorkFrontImage: String? = null,
        var onLoadWorkBackImage: String? = null,
        var onLoadWorkLocation: String? = null,
        var onLoadWorkCreateTime: Long? = 0L,
        var unloadWorkLocation: String? = null,
        var unloadWorkCreateTime: Long? = 0L,
        var location: String? = null,
        var excavatorNoSource: List<String> = arrayListOf(),
        var routeLineNoSource: List<String> = arrayListOf(),
        var geoLocations: ArrayList<GeoLocationRecordInfo> = arrayListOf(),
        var isDataPickDialogVisible: Boolean = false,
        var uploadStatisticsInfo: UploadStatisticsInfo? = UploadStatisticsInfo(),
        //是否需要拍摄下一张照片
        var needToTakeNextPicture : Boolean = false
    ) : BaseViewModel.UIState {

        /**
         * True where the user must advance by hand: a step in mode 1 takes no photos, and step 2
         * only needs submitting; in mode 0 the photo callbacks move the step instead.
         */
        val hasNextStep : Boolean get() = (step == 0 && loadWorkMode == 1) || (step == 1 && onLoadWorkMode == 1) || step == 2

        val cameraPicture: File?
            get() {
                // Maps the current count and step to a stored photo: count 1 at step 0 is the
                // first (back) loading shot, and count 3 at step 1 is the first on-road shot; any
                // other pair, or an empty path, yields null.
                val picturePath = when {
                    takePictureCount == 1 && step == 0 -> loadWorkBackImage
                    takePictureCount == 2 && step == 0 -> loadWorkFrontImage
                    takePictureCount == 3 && step == 1 -> onLoadWorkBackImage
                    takePictureCount == 4 && step == 1 -> onLoadWorkFrontImage
                    else -> null
                }
                return if (picturePath.isNullOrEmpty()) null else File(picturePath)
            }

        /** 当前步骤的进度下标（0 装土、1 路上、2 倒土） */
        val stepIndex: Int get() = step

        /** 侧边栏任务名称：第一步为挖机编号，之后为路线编号 */
        val taskName: String get() = if (step == 0) "挖机编号" else "路线编号"

        /** 侧边栏任务值，无数据时显示“无数据” */
        val taskValue: String get() = (if (step == 0) excavatorNo else routeLineNo) ?: "无数据"

        /** 当前步骤的工作方式（0 采集、1 漏记） */
        val workMode: Int get() = if (step == 0) loadWorkMode else onLoadWorkMode

        val dataPickerTitle: String
            get() = "请选择${if (step == 0) "挖机" else "路线"}编号"

        val dataPickerSource: List<String>
            get() = if (step == 0) excavatorNoSource else routeLineNoSource

        /**
         * Index of the current step's number in its list, or -1 when the number is null or no
         * longer listed, as indexOf returns.
         */
        val dataPickerSelectedValue: Int
            get() = dataPickerSource.indexOf(
                if (step == 0) excavatorNo else routeLineNo
            )

        /**
         * Passes a location only if it is two dot-decimal numbers with fractional parts joined by
         * a comma, e.g. "114.05,22.54"; anything else, such as "114,22" or the failure text
         * written by setLocation, becomes "0,0", and null stays null.
         */
        val locationValue : String? get() = if (location == null) null else if (!Regex("^\\d+(\\.\\d+),\\d+(\\.\\d+)\$").matches(location!!)) "0,0" else location
    }

    /**
     * Resumes the state saved by onCleared only if its excavator number is still configured and,
     * past step 0, its route number is too; otherwise it starts at step 0 with the first
     * configured numbers, or null when a list is empty.
     */
    override fun initialState(): UIState {
        val wbhSource = userGlobalConfig.muckCarsConfig?.wjbh ?: listOf()
        val lxbhSource = userGlobalConfig.muckCarsConfig?.lxbh ?: listOf()
        userGlobalConfig.muckCarsCheckInTmpRecordData?.let {
            if (wbhSource.contains(it.excavatorNo)
                && (it.step == 0 || lxbhSource.contains(it.routeLineNo))
            ) {
                // Preview is on only when the saved step is 0 or 1 in mode 0. The count is rewound
                // to the start of that step (0 or 2), so the photos of a half-done pair are
                // retaken, and the lists and statistics come fresh from config and the query.
                return it.copy(
                    previewEnabled = ((it.step != 0 || it.loadWorkMode != 0) &&
                            (it.step != 1 || it.onLoadWorkMode != 0)).not(),
                    takePictureCount = if (it.step == 0) 0 else 2 ,
                    cameraSelector = CameraSelector.LENS_FACING_BACK,
                    excavatorNoSource = wbhSource,
                    routeLineNoSource = lxbhSource,
                    uploadStatisticsInfo = getStatisticsInfo()
                )
            }
        }
        return UIState(
            step = 0,
            previewEnabled = true,
            takePictureCount = 0,
            cameraSelector = CameraSelector.LENS_FACING_BACK,
            excavatorNo = wbhSource.firstOrNull(),
            routeLineNo = lxbhSource.firstOrNull(),
            excavatorNoSource = wbhSource,
            routeLineNoSource = lxbhSource,
            uploadStatisticsInfo = getStatisticsInfo()
        )
    }

    /**
     * Returns a shallow copy, so the new state shares list instances such as geoLocations with the
     * old one.
     */
    override fun produceNewState(state: UIState): UIState {
        return state.copy()
    }

    internal fun getStatisticsInfo() = muckCarsCheckInRecordInfoQuery.getUploadStatisticsInfo(true)

    fun updateStatisticsInfo() = applyNewState {
        uploadStatisticsInfo = getStatisticsInfo()
    }

    /**
     * Sets the mode of the current step; preview stays on only in photo mode (0) while that step's
     * pair is unfinished, e.g. step 0 in mode 0 with count 2 turns it off. At step 2 the call
     * changes nothing.
     */
    fun setWorkMode(mode: Int) {
        applyNewState {
            when (step) {
                0 -> {
                    loadWorkMode = mode
                    previewEnabled = (mode != 0 || takePictureCount == 2).not()
                }

                1 -> {
                    onLoadWorkMode = mode
                    previewEnabled = (mode !=0 || takePictureCount == 4).not()
                }

                else -> Unit
            }
        }
    }

    fun setLocation(location: Location?) {
        applyNewState {
            // A null fix stores the failure text, which locationValue later reports as "0,0"; a
            // real fix is appended to geoLocations as a record with id 0 and stored as
            // "longitude,latitude".
            this.location =
                if (location == null) "获取定位信息失败!"
                else {
                    val currentTime = DateTimeUtils.getCurrentTimeMillis()
                    GeoLocationRecordInfo(
                        id = 0L,
                        longitude = location.longitude,
                        latitude = location.latitude,
                        userId = userGlobalConfig.userId,
                        createTime = currentTime,
                        updateTime = currentTime
                    ).also { geoLocations.add(it) }
                    "${location.longitude},${location.latitude}"
                }
        }
    }

    fun setExcavatorOrRouteLineNo(
        value: String?,
        isFromSweepBarcode : Boolean = false
    ) {
        applyNewState(delayTimeIfEnable = 200) {
            if (step == 0) excavatorNo = value
            else routeLineNo = value
            // A scanned barcode restarts photo capture for the current step: the count goes back
            // to that step's start (0 or 2) and preview is turned on. Either way the picker is
            // closed.
            if (isFromSweepBarcode) {
                if (step == 0) {
                    previewEnabled = true
                    takePictureCount = 0
                } else {
                    previewEnabled = true
                    takePictureCount = 2
                }
            }
            isDataPickDialogVisible = false
        }
    }

    fun updatePreviewState(isPreview: Boolean? = null) =
        applyNewState(delayTimeIfEnable = 200) {
            // Without an argument, preview follows the mode and is on only at step 0 or 1 in mode
            // 0; the call also clears the capturing flag and reloads the counters.
            previewEnabled =
                isPreview ?: (step == 0 && loadWorkMode == 0 || step == 1 && onLoadWorkMode == 0)
            isTakeCameraNow = false
            uploadStatisticsInfo = getStatisticsInfo()
        }

    fun showOrDismissDataPickerDialog(isVisible: Boolean) =
        applyNewState {
            isDataPickDialogVisible = isVisible
        }


    /**
     * At step 2 it saves the record and then runs onSubmitSuccess; at steps 0 and 1 it finishes a
     * step without photos by stamping that step's location and time from the current fix and
     * moving on.
     */
    fun executeNextStep(context: Context, onSubmitSuccess : () -> Unit = {}) {
        if (uiState.value.step >= 2) {
            submitCheckInData(context)
            onSubmitSuccess()
        }
        else applyNewState {
            isTakeCameraNow = false
            if (step == 0){
                loadWorkLocation = locationValue
                loadWorkCreateTime = DateTimeUtils.getCurrentTimeMillis()
                // Sets the count to 2 as if the loading pair were done, so the step 1 photos are
                // numbered 3 and 4.
                takePictureCount = 2
            } else {
                onLoadWorkLocation = locationValue
                onLoadWorkCreateTime = DateTimeUtils.getCurrentTimeMillis()
            }
            // After the increment, preview is on only when step 0 was just left and step 1 starts
            // with count 2; leaving step 1 turns it off for the step 2 submit.
            step++
            //进入第二步时开启预览
            previewEnabled = step == 1 && takePictureCount == 2
        }
    }



    /**
     * Shows a loading dialog over the host activity (the cast throws for any other Activity type)
     * and hands the capture to takePicture.
     */
    fun executeTakePicture(activity: Activity, imageCapture: ImageCapture) {
        (activity as HostActivity).showLoadingDialog("拍照记录中")
        takePicture(
            context = activity,
            imageCapture = imageCapture,
            onError = {
                (activity as HostActivity?)?.dismissLoadingDialog()
                applyNewState {
                    // On failure, preview comes back and needToTakeNextPicture asks for the same
                    // shot again; takePictureCount is untouched, so the retried photo fills the
                    // same slot.
                    previewEnabled = true
                    isTakeCameraNow = false
                    this.needToTakeNextPicture = true
                }
                activity.showToastMessage("拍照失败，请重试~")
                HiLogger.singleton().info("--> 拍照失败：${it.message}")
            },
            onSuccess = {
                (activity as HostActivity?)?.dismissLoadingDialog()
                updateStateAfterTakeCamera(it?.absolutePath)
                HiLogger.singleton().info("--> 拍照成功：${it?.absolutePath}")
            },
            onCompleted = {
                applyNewState {
                    this.previewEnabled = false
                }

            }
        )
    }

    //拍照成功后更新状态
    internal fun updateStateAfterTakeCamera(imgPath: String?){
        // The count is incremented first, so its new value names the photo: e.g. 0 becomes 1 for
        // the first loading shot.
        applyNewState {
            takePictureCount++
            when(takePictureCount){
                // The first shot of a pair is stored as the back image and stamps the step's
                // location and time, then the front camera is selected for the second shot.
                1 -> {
                    loadWorkBackImage = imgPath
                    loadWorkLocation = locationValue
                    loadWorkCreateTime = DateTimeUtils.getCurrentTimeMillis()
                    cameraSelector = CameraSelector.LENS_FACING_FRONT
                    previewEnabled = true
                    this.needToTakeNextPicture = true
                }
                // The second shot closes the loading step: step becomes 1 and the back camera is
                // restored for the on-road pair, and needToTakeNextPicture is false, so no shot
                // follows automatically.
                2 -> {
                    this.step = 1
                    loadWorkFrontImage = imgPath
                    cameraSelector = CameraSelector.LENS_FACING_BACK
                    previewEnabled = true
                    this.needToTakeNextPicture = false
                }
                3 -> {
                    onLoadWorkBackImage = imgPath
                    onLoadWorkLocation = locationValue
                    onLoadWorkCreateTime = DateTimeUtils.getCurrentTimeMillis()
                    cameraSelector = CameraSelector.LENS_FACING_FRONT
                    previewEnabled = true
                    this.needToTakeNextPicture = true
                }
                else -> {
                    this.step = 2
                    onLoadWorkFrontImage = imgPath
                    cameraSelector = CameraSelector.LENS_FACING_BACK
                    previewEnabled = false
                    this.needToTakeNextPicture = false
                }
            }
            isTakeCameraNow = false
        }
    }

    private fun submitCheckInData(context: Context, onSubmitSuccess : () -> Unit = {}) {
        val oldState = uiState.value
        val userProfileInfo = userGlobalConfig.userProfileInfo
        val uid = userProfileInfo?.uid
        val cid = userProfileInfo?.projectionInfo?.cid
        val pid = userProfileInfo?.projectionInfo?.pid
        // Builds the record from a snapshot of the state. Modes are stored one higher (0 becomes
        // 1, 1 becomes 2), photos are kept only for steps in mode 0, and the unload location and
        // time come from the current fix and clock.
        val signInRecord = MuckCarsCheckInRecordInfo(
            id = 0L,
            companyId = cid,
            projectionId = pid,
            excavatorNo = oldState.excavatorNo,
            loadWorkMode = oldState.loadWorkMode + 1,
            image1 = if (oldState.loadWorkMode == 0) oldState.loadWorkBackImage else null,
            image2 = if (oldState.loadWorkMode == 0) oldState.loadWorkFrontImage else null,
            loadLatLng = oldState.loadWorkLocation,
            loadTime = oldState.loadWorkCreateTime,
            routeNo = oldState.routeLineNo,
            onLoadWorkMode = oldState.onLoadWorkMode + 1,
            image3 = if (oldState.onLoadWorkMode == 0) oldState.onLoadWorkBackImage else null,
            image4 = if (oldState.onLoadWorkMode == 0) oldState.onLoadWorkFrontImage else null,
            onLoadLatLng = oldState.onLoadWorkLocation,
            onLoadTime = oldState.onLoadWorkCreateTime,
            unloadLatLng = oldState.locationValue,
            unloadTime = DateTimeUtils.getCurrentTimeMillis(),
            locationJson = oldState.geoLocations,
            userId = uid,
            createTime = DateTimeUtils.getCurrentTimeMillis(),
            updateTime = DateTimeUtils.getCurrentTimeMillis(),
            uploadState = DataUploadState.Wait
        )
        // The collected fixes are cleared here only when addOrUpdate returns a positive value; the
        // reset and toast below run in any case.
        if (muckCarsCheckInRecordInfoQuery.addOrUpdate(signInRecord) > 0) {
            oldState.geoLocations.clear()
        }
        onSubmitSuccess()
        // Resets to the start of step 0 with both modes at 0, keeping the chosen excavator and
        // route numbers and the camera selection for the next load.
        applyNewState {
            step = 0
            takePictureCount = 0
            loadWorkMode = 0
            loadWorkLocation = null
            loadWorkCreateTime = null
            loadWorkBackImage = null
            loadWorkFrontImage = null
            onLoadWorkMode = 0
            onLoadWorkLocation = null
            onLoadWorkBackImage = null
            onLoadWorkFrontImage = null
            unloadWorkLocation = null
            unloadWorkCreateTime = null
            previewEnabled = true
            isTakeCameraNow = false
            geoLocations.clear()
            uploadStatisticsInfo = getStatisticsInfo()

        }
        context.showToastMessage("数据记录成功，将在后台上传")


    }


    /**
     * Stores the current state in the global config so a later initialState can resume the flow.
     */
    override fun onCleared() {
        userGlobalConfig.muckCarsCheckInTmpRecordData = uiState.value
        super.onCleared()
    }


}
