/*
 * Holds the form state for recording one petroleum operation: a before and an after step, each
 * with a photo, a volume, a timestamp and a location, plus tank, manager, device, price and
 * optional extra images. It then stores the form as a record that waits for upload. Every change
 * goes through applyNewState, whose lambda edits the UIState passed to it; produceNewState
 * supplies that state as a copy. The steps must run in order: in add mode a device number is
 * needed before the first camera preview, and the first photo must exist on disk before the final
 * preview. addRecord checks all fields before it saves anything.
 */
package com.ralmetix.syt.uim.pretroleum

import android.content.Context
import android.location.Location
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.PetroleumWorkType
import com.ralmetix.syt.data.obx.query.record.PetroleumRecordInfoQuery
import com.ralmetix.syt.data.obx.table.record.PetroleumRecordInfo
import com.ralmetix.syt.uim.base.BaseViewModel
import com.ralmetix.syt.utils.base.DateTimeUtils
import com.ralmetix.syt.utils.view.requestCameraPermissions
import com.zenvotec.framework.utils.view.showToastMessage
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

class PetroleumWorkViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val appGlobalConfig: AppGlobalConfig,
    internal val userGlobalConfig: UserGlobalConfig,
    private val petroleumRecordInfoQuery: PetroleumRecordInfoQuery,
) : BaseViewModel<PetroleumWorkViewModel.UIState>() {
    /**
     * Seeds a new form from the user config: the first configured oil tank, the projection's
     * petroleum code as manager, device type 1 and the AddPetroleum operation.
     */
    protected override fun initialState(): UIState {
        val petroleumConfig = userGlobalConfig.petroleumConfig
        val defaultPetroleumNo = petroleumConfig?.oilTankNos?.firstOrNull()
        val defaultPetroleumManagerNo = userGlobalConfig.userProjectionInfo?.petroleumCode

        // Retaking pictures is allowed unless the config explicitly sets a value other than 1
        val isRetakePictureEnable = petroleumConfig?.settings
            ?.allowRetakePicture
            ?.let { it == 1 }
            ?: true
        // The first two positional arguments fill operateType and allowRetakePicture.
        return UIState(
            PetroleumWorkType.AddPetroleum,
            isRetakePictureEnable,
            petroleumNo = defaultPetroleumNo,
            managerNo = defaultPetroleumManagerNo,
            deviceType = 1
        )
    }

    /**
     * data class copy() is shallow, so the same extraImageFiles SnapshotStateList instance is
     * shared by the old and new state, and in-place edits to it show in both.
     */
    protected override fun produceNewState(state: UIState): UIState {
        return state.copy()
    }

    /**
     * Loads the newest stored record of this type, which may be null, and applies InitializeUpdate
     * to the state.
     */
    fun initialize(type: PetroleumWorkType) {
        val lastRecord = petroleumRecordInfoQuery.queryLastOne(type)
        applyNewState {
            InitializeUpdate(type, lastRecord, this@PetroleumWorkViewModel)(this)
            // Runs after InitializeUpdate, so any manager number it set is replaced. The last
            // record's manager wins; otherwise the projection's petroleum code is used.
            managerNo = lastRecord?.managerNo ?: userGlobalConfig.userProjectionInfo?.petroleumCode
        }
    }

    fun updateManagerNo(value: String) {
        applyNewState { managerNo = value }
    }

    fun updatePetroleumNo(value: String) {
        applyNewState { petroleumNo = value }
    }

    fun updateDeviceNo(value: String) {
        applyNewState { deviceNo = value }
    }

    fun updateDeviceType(value: Int) {
        applyNewState { deviceType = value }
    }
    fun updatePetroleumUnitPrice(value: String) {
        applyNewState { unitPrice = value }
    }

    fun startFirstCameraPreview(context: Context) {
        // Only AddPetroleum needs a non-empty device number first; other operation types always
        // pass this check.
        val isDeviceParamsLegal = uiState.value.run {
            if (operateType == PetroleumWorkType.AddPetroleum) deviceNo.isNullOrEmpty().not() else true
        }
        if (isDeviceParamsLegal) {
            // The preview flag is set only inside the permission callback, so the preview stays
            // off if permission is not granted.
            context.requestCameraPermissions { applyNewState { firstCameraPreviewEnable = true } }
        } else context.showToastMessage("请先录入设备号")
    }

    fun updateFirstPetroleumVolume(value: String) {
        applyNewState { firstPetroleumVolume = value }
    }

    fun startFinalCameraPreview(context: Context) {
        // The first photo's file must exist on disk. A non-null File whose file has been deleted
        // still blocks the final step.
        if (uiState.value.firstCameraPicture?.exists() == true) {
            context.requestCameraPermissions { applyNewState { finalCameraPreviewEnabled = true } }
        } else context.showToastMessage("请先处理第一步骤")
    }

    fun updateFinalPetroleumVolume(value: String) {
        applyNewState { finalPetroleumVolume = value }
    }

    /**
     * Type 1 opens the oil tank picker, and any other value opens the device type picker.
     */
    fun setDataPickDialogVisible(type: Int) {
        val (title, selectedIndex, dataSource) = when (type) {
            1 -> {
                val petroleumConfig = userGlobalConfig.petroleumConfig
                Triple(
                    "请选择油罐号",
                    petroleumConfig?.oilTankNos?.indexOf(uiState.value.petroleumNo),
                    petroleumConfig?.oilTankNos
                )
            }

            else -> {
                // Device types are 1-based while picker indices are 0-based. For example,
                // deviceType 2 selects index 1, the second entry, and so does any value other than
                // 1.
                val deviceType = uiState.value.deviceType ?: 1
                Triple(
                    "请选择设备类型",
                    when (deviceType) {
                        1 -> 0
                        else -> 1
                    },
                    listOf("挖机", "渣车"),
                )
            }
        }

        applyNewState {
            dataPickEnable = true
            dataPickType = type
            dataPickTitle = title
            dataPickSource = dataSource
            dataPickSelectedIndex = selectedIndex
        }
    }

    /**
     * Reverses the mapping done in setDataPickDialogVisible. For a device pick the index becomes
     * type index + 1, so the second entry gives 2. A value not found in the list gives -1 + 1 = 0,
     * and a null source leaves deviceType null.
     */
    fun handleDataPickDialogResult(value: String?) {
        applyNewState {
            // A null dataPickType falls through to the device type branch.
            if (dataPickType == 1) petroleumNo = value
            else deviceType = dataPickSource?.indexOf(value)?.plus(1)
            dataPickEnable = false
        }
    }

    fun dismissDataPickDialog() {
        applyNewState { dataPickEnable = false }
    }

    /**
     * When compression finishes, stores the output in the extra image list at the given slot. An
     * index equal to the list size, or any other out-of-range index, appends the file instead. For
     * example, index 2 on a two-item list adds a third item.
     */
    fun handleExtraImageCompress(
        context: Context,
        inputImgFile: File,
        inputImgIndex: Int,
        onCompleted: suspend (PetroleumWorkViewModel) -> Unit = {}
    ) {
        compressImageFile(context, inputImgFile) { outputImgFile ->
            applyNewState {
                // Replace the image at the given slot, or append it as a new one
                if (inputImgIndex in extraImageFiles.indices) extraImageFiles[inputImgIndex] = outputImgFile
                else extraImageFiles.add(outputImgFile)
            }
            // Called only once compression has produced a file; a missing input never gets here.
            onCompleted(this@PetroleumWorkViewModel)
        }
    }

    /**
     * Clears only what the two capture steps produced. Manager, tank, device, device type, unit
     * price and operation type stay, so the next record can reuse them.
     */
    fun resetUIState() {
        applyNewState {
            firstRecordTime = null
            finalRecordTime = null
            firstCoordinate = null
            finalCoordinate = null
            firstPetroleumVolume = null
            finalPetroleumVolume = null
            firstCameraPreviewEnable = false
            finalCameraPreviewEnabled = false
            firstCameraPicture = null
            finalCameraPicture = null
            // Empties the shared list in place, which also empties it in any earlier state copy
            // that holds the same instance.
            extraImageFiles.clear()
            dataPickEnable = false
        }
    }

    /**
     * Asks for camera permission, then calls the takePicture overload that takes onSuccess and
     * onError callbacks. The result goes to the first or final step depending on isFirstStep.
     */
    fun takePicture(
        context: Context,
        imageCapture: ImageCapture?,
        isFirstStep: Boolean = true
    ) {
        context.requestCameraPermissions {
            takePicture(
                context,
                imageCapture,
                onSuccess = { imageFile ->
                    applyNewState {
                        if (isFirstStep) {
                            firstCameraPicture = imageFile
                            firstRecordTime = DateTimeUtils.getCurrentTimeMillis()
                            // The capture time and the app's current location are taken when the
                            // photo succeeds. The location is stored as given and may be null.
                            firstCoordinate = appGlobalConfig.currentLocation
                            firstCameraPreviewEnable = false
                        } else {
                            finalCameraPicture = imageFile
                            finalRecordTime = DateTimeUtils.getCurrentTimeMillis()
                            finalCoordinate = appGlobalConfig.currentLocation
                            finalCameraPreviewEnabled = false
                        }
                    }
                },
                onError = {
                    applyNewState {
                        if (isFirstStep) firstCameraPreviewEnable = false
                        else finalCameraPreviewEnabled = false
                    }
                }
            )
        }
    }

    /**
     * Checks the fields in a fixed order and shows a toast for the first missing one, returning
     * false without saving. It returns true only after the record is stored. The form state is not
     * reset here.
     */
    fun addRecord(context: Context): Boolean {
        val uiState = uiState.value
        val projectionInfo = userGlobalConfig.userProjectionInfo
        if (uiState.managerNo?.trim().isNullOrEmpty()) {
            context.showToastMessage("请输入管理员信息")
            return false
        }
        if (uiState.petroleumNo?.trim().isNullOrEmpty()) {
            context.showToastMessage("请输入油罐号信息")
            return false
        }
        if (uiState.operateType == PetroleumWorkType.AddPetroleum) {
            if (uiState.deviceNo?.trim().isNullOrEmpty()) {
                context.showToastMessage("请输入设备号")
                return false
            }
        }
        if (uiState.unitPrice?.trim().isNullOrEmpty()) {
            // For operation types other than AddPetroleum the unitPrice field holds a density, so
            // only the prompt text changes.
            val priceHint = if (uiState.operateType == PetroleumWorkType.AddPetroleum) "单价" else "密度"
            context.showToastMessage("请输入油料${priceHint}")
            return false
        }
        // Both photos are checked by file existence on disk, not just by a non-null reference.
        if (uiState.firstCameraPicture?.exists() != true) {
            context.showToastMessage("请拍摄${uiState.operateType.description}前照片")
            return false
        }
        if (uiState.firstPetroleumVolume?.trim().isNullOrEmpty()) {
            context.showToastMessage("请输入${uiState.operateType.description}前油量")
            return false
        }
        if (uiState.finalCameraPicture?.exists() != true) {
            context.showToastMessage("请拍摄${uiState.operateType.description}后照片")
            return false
        }
        if (uiState.finalPetroleumVolume?.trim().isNullOrEmpty()) {
            context.showToastMessage("请输入${uiState.operateType.description}后油量")
            return false
        }
        val petroleumRecordInfo = PetroleumRecordInfo().apply {
            // Device type and number are written only for AddPetroleum records. A missing device
            // type defaults to 1.
            if (uiState.operateType == PetroleumWorkType.AddPetroleum) {
                deviceType = uiState.deviceType ?: 1
                deviceNo = uiState.deviceNo
            }
            companyId = projectionInfo?.cid
            projectionId = projectionInfo?.pid
            operatorType = uiState.operateType
            managerNo = uiState.managerNo
            gasCan = uiState.petroleumNo
            unitPrice = uiState.unitPrice
            operateStartTime = uiState.firstRecordTime
            operateEndTime = uiState.finalRecordTime
            operateStartVolume = uiState.firstPetroleumVolume
            operateEndVolume = uiState.finalPetroleumVolume
            operateStartImgPath = uiState.firstCameraPicture?.absolutePath
            operateEndImgPath = uiState.finalCameraPicture?.absolutePath
            // Written as "longitude,latitude", for example "116.4,39.9". A step with no location
            // stores null.
            operateStartCoordinate = uiState.firstCoordinate?.run { "$longitude,$latitude" }
            operateEndCoordinate = uiState.finalCoordinate?.run { "$longitude,$latitude" }
            // Only the first two extra images are kept. Any further images in the list are not
            // saved in the record.
            extraImg1Path = uiState.extraImageFiles.getOrNull(0)?.absolutePath
            extraImg2Path = uiState.extraImageFiles.getOrNull(1)?.absolutePath
            userId = userGlobalConfig.userId
            createTime = DateTimeUtils.getCurrentTimeMillis()
            updateTime = DateTimeUtils.getCurrentTimeMillis()
            // Marks the record as waiting, then hands it to the query's addOrUpdate.
            uploadState = DataUploadState.Wait
        }
        petroleumRecordInfoQuery.addOrUpdate(petroleumRecordInfo)
        context.showToastMessage("数据记录成功，已在后台等待上传")
        return true
    }

    override fun onCleared() {
        // Clears the capture results, including the shared image list, before the base class
        // cleanup runs.
        resetUIState()
        super.onCleared()
    }

    /**
     * All fields are var so applyNewState lambdas can assign them on the copied state. The
     * dataPick fields describe the single picker dialog that is currently open.
     */
    data class UIState(
        var operateType: PetroleumWorkType,
        var allowRetakePicture: Boolean = true,
        var managerNo: String? = null,
        var petroleumNo: String? = null,
        var deviceNo: String? = null,
        var deviceType: Int? = null,
        var unitPrice: String? = null,
        var firstRecordTime: Long? = null,
        var finalRecordTime: Long? = null,
        var firstCoordinate: Location? = null,
        var finalCoordinate: Location? = null,
        var firstPetroleumVolume: String? = null,
        var finalPetroleumVolume: String? = null,
        var firstCameraPreviewEnable: Boolean = false,
        var finalCameraPreviewEnabled: Boolean = false,
        var firstCameraPicture: File? = null,
        var finalCameraPicture: File? = null,
        var extraImageFiles: SnapshotStateList<File> = mutableStateListOf(),
        var dataPickEnable: Boolean = false,
        var dataPickTitle: String? = null,
        var dataPickType: Int? = null,
        var dataPickSelectedIndex: Int? = null,
        var dataPickSource: List<String>? = null,
    ) : BaseViewModel.UIState
}
