/*
 * Holds the state of a dialog for back-filling a muck-car work record and turns that state into a
 * stored record. The caller first passes the load type, numbers and coordinates to initialize.
 * showTimePickPanel builds the picker's date, hour and minute lists, resetHourList and
 * resetMinuteList narrow them as the selection moves, and setRecordTime stores the chosen text.
 * addMuckCarsWorkRecord reads the current state and writes it through the record query, and
 * dispose clears the per-use fields; every change runs inside an applyNewState block that sets
 * fields on UIState.
 */
package com.ralmetix.syt.uim.muckcars.dialog

import android.content.Context
import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.bean.TimePickDataInfo
import com.ralmetix.syt.data.extra.DataRecordType
import com.ralmetix.syt.data.extra.LoadSoilType
import com.ralmetix.syt.data.obx.query.record.MuckCarsRecordInfoQuery
import com.ralmetix.syt.data.obx.query.record.getDataRecordQuery
import com.ralmetix.syt.data.obx.table.location.GeoLocationRecordInfo
import com.ralmetix.syt.data.obx.table.record.MuckCarsRecordInfo
import com.ralmetix.syt.uim.base.BaseViewModel
import com.ralmetix.syt.utils.base.DateTimeUtils
import com.zenvotec.framework.utils.view.showToastMessage
import java.util.Calendar
import javax.inject.Inject

class MuckCarsDeclareDataViewModel @Inject constructor(
    private val appGlobalConfig: AppGlobalConfig,
    private val userGlobalConfig: UserGlobalConfig,
) : BaseViewModel<MuckCarsDeclareDataViewModel.UIState>() {

    /**
     * All fields are vars, and copy() is shallow, so every copied state shares the same
     * geoLocations list instance; clearing it through one state clears it for all of them.
     */
    data class UIState(
        // 补报时间
        var recordTime: String? = null,

        // 土地编号
        var landMassNo: String? = null,

        // 运输路线
        var transportNo: String? = null,

        // 挖机编号
        var excavatorNo: String? = null,

        // 装土类型
        var loadType: LoadSoilType = LoadSoilType.Freight,

        // 装卸地坐标
        var geoLocations: MutableList<GeoLocationRecordInfo> = mutableListOf(),

        // 可补报约束小时数
        var reportValidHour: Int,

        // 时间选择面板显示、隐藏
        var timePickPanelVisible: Boolean = false,

        // 补报时间选择控件参数
        var timePickPanelData: TimePickDataInfo,
    ) : BaseViewModel.UIState

    override fun initialState(): UIState {
        val timePickPanelData = TimePickDataInfo()
        // The back-fill window in hours comes from the muck-car settings and falls back to 5 when
        // the config, the settings or the value is null.
        val firstReportValidHour = userGlobalConfig.muckCarsConfig?.settings?.zclbfw ?: 5
        return UIState(
            reportValidHour = firstReportValidHour,
            timePickPanelData = timePickPanelData
        )
    }

    override fun produceNewState(state: UIState): UIState {
        return state.copy()
    }

    fun initialize(
        loadType: LoadSoilType,
        landMassNo: String?,
        excavatorNo: String?,
        transportNo: String?,
        geoLocations: List<GeoLocationRecordInfo>?
    ) = applyNewState {
        this.loadType = loadType
        this.landMassNo = landMassNo
        this.excavatorNo = excavatorNo
        this.transportNo = transportNo
        // The shared list's contents are replaced in place rather than the reference being
        // reassigned; a null geoLocations argument leaves it empty.
        this.geoLocations.clear()
        this.geoLocations.addAll(geoLocations ?: emptyList())
    }

    fun setRecordTime(value: String) = applyNewState {
        recordTime = value
    }

    /**
     * Recomputes the hours offered for currentDate within the 72-hour window and the minutes for
     * the selected hour, then swaps in only the lists whose contents differ.
     */
    fun resetHourList(currentDate: String, currentHour: String) = applyNewState {
        val currentMinute = Calendar.getInstance().get(Calendar.MINUTE)
        val todayText = DateTimeUtils.getTodayDateText("yyyy/MM/dd HH")
        // currentHour must parse as an Int; "7" becomes "07", so the text has the same "yyyy/MM/dd
        // HH" shape as todayText and can be compared to it.
        val currentText = String.format("%s %02d", currentDate, currentHour.toInt())
        val dateList = DateTimeUtils
            .getValidHourList(currentDate, 72)[currentDate] ?: emptyList()
        // Pairs the picker's first date with the first valid hour of currentDate, giving the
        // earliest hour that can be selected.
        val firstValidDate =
            String.format("%s %02d", timePickPanelData.dateList.first(), dateList.first().toInt())
        // A list counts as changed when any new item is missing from the old one or the sizes
        // differ, so the same items in another order count as unchanged and cause no update.
        val isCurrentHourChanged = !dateList.all { it in timePickPanelData.hourList } || dateList.size != timePickPanelData.hourList.size
        val minuteList = when {
            // For the current hour, minutes run up to now. If currentMinute is 20, the current
            // hour offers 0..20 and the first valid hour offers 20..59.
            currentText == todayText -> 0..currentMinute
            currentText == firstValidDate -> currentMinute..59
            else -> 0..59
        }.map { it.toString() }
        val isCurrentMinuteChanged = !minuteList.all { it in timePickPanelData.minuteList } || minuteList.size != timePickPanelData.minuteList.size
        if (isCurrentHourChanged || isCurrentMinuteChanged) {
            // Copying only the changed list leaves the other list's instance untouched in the new
            // TimePickDataInfo.
            timePickPanelData = when {
                isCurrentHourChanged && !isCurrentMinuteChanged -> timePickPanelData.copy(hourList = dateList)
                !isCurrentHourChanged && isCurrentMinuteChanged -> timePickPanelData.copy(minuteList = minuteList)
                else -> timePickPanelData.copy(hourList = dateList, minuteList = minuteList)
            }
        }
    }

    /**
     * Uses the same minute rules as resetHourList, but it takes the earliest hour from the
     * picker's current hourList and never touches the hours.
     */
    fun resetMinuteList(currentDate: String, currentHour: String) = applyNewState {
        val currentMinute = Calendar.getInstance().get(Calendar.MINUTE)
        val todayText = DateTimeUtils.getTodayDateText("yyyy/MM/dd HH")
        val currentText = String.format("%s %02d", currentDate, currentHour.toInt())
        val firstValidDate =
            String.format("%s %02d", timePickPanelData.dateList.first(), timePickPanelData.hourList.first().toInt())
        val minuteList = when {
            currentText == todayText -> 0..currentMinute
            currentText == firstValidDate -> currentMinute..59
            else -> 0..59
        }.map { it.toString() }
        val isCurrentMinuteChanged = !minuteList.all { it in timePickPanelData.minuteList } || minuteList.size != timePickPanelData.minuteList.size
        if (isCurrentMinuteChanged) {
            timePickPanelData = timePickPanelData.copy(minuteList = minuteList)
        }
    }

    /**
     * The panel opens on today, so hours come from today's entry and minutes run from 0 up to the
     * current minute; any earlier selection state is replaced.
     */
    fun showTimePickPanel() = applyNewState {
        val currentDate = DateTimeUtils.getTodayDateText("yyyy/MM/dd")
        val currentMinute = Calendar.getInstance().get(Calendar.MINUTE)
        val dateList = DateTimeUtils.getValidTimeData(72)
        val hourList = DateTimeUtils.getValidHourList(currentDate, 72)[currentDate] ?: emptyList()
        val minuteList = (0..currentMinute).map { it.toString() }
        timePickPanelData = TimePickDataInfo(dateList, hourList, minuteList)
        timePickPanelVisible = true
    }

    fun dismissTimePickPanel() = applyNewState {
        timePickPanelVisible = false
    }

    /**
     * Returns true only when a record was stored; callers can use the result to decide whether to
     * close the dialog.
     */
    fun addMuckCarsWorkRecord(context: Context): Boolean {
        return uiState.value.run {
            // Rejects a null, empty or whitespace-only recordTime with a toast and returns false
            // without touching the store.
            if (recordTime.isNullOrEmpty().or(recordTime?.trim().isNullOrEmpty())) {
                context.showToastMessage("\u8bf7\u9009\u62e9\u8bb0\u5f55\u65f6\u95f4")
                false
            } else {
                val muckCarsRecordQuery: MuckCarsRecordInfoQuery =
                    getDataRecordQuery(context, MuckCarsRecordInfoQuery::class)
                val successInfo = MuckCarsRecordInfo().apply {
                    companyId = userGlobalConfig.userProjectionInfo?.cid
                    projectionId = userGlobalConfig.userProjectionInfo?.pid
                    excavatorNo = this@run.excavatorNo
                    landMassNo = this@run.landMassNo
                    transportRouteNo = this@run.transportNo
                    loadSoilType = this@run.loadType
                    coordinateJson = this@run.geoLocations
                    dataType = DataRecordType.Forgot
                    userId = userGlobalConfig.userId
                    // recordTime must match "yyyy/MM/dd HH:mm"; the non-null assertion relies on
                    // the check above.
                    createTime = DateTimeUtils.getTimeMillis(this@run.recordTime!!, "yyyy/MM/dd HH:mm")
                    updateTime = DateTimeUtils.getCurrentTimeMillis()
                    // Longitude and latitude are the device's location at save time, not at the
                    // back-filled time, and are null when no current location is known.
                    longitude = appGlobalConfig.currentLocation?.longitude
                    latitude = appGlobalConfig.currentLocation?.latitude
                }
                val successId = muckCarsRecordQuery.addOrUpdate(successInfo)
                // Coordinates are cleared, the toast shown and true returned only when the store
                // returns a positive id.
                if (successId > 0L) {
                    // recordTime and the numbers are kept after a successful save; only dispose
                    // clears recordTime.
                    this@run.geoLocations.clear()
                    context.showToastMessage("\u6570\u636e\u8bb0\u5f55\u6210\u529f\uff0c\u5c06\u5728\u540e\u53f0\u4e0a\u4f20")
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Resets recordTime, the coordinates and the picker, but keeps loadType, the numbers and
     * reportValidHour; initialize replaces the load type, the numbers and the coordinates on the
     * next use.
     */
    fun dispose() = applyNewState {
        recordTime = null
        geoLocations.clear()
        timePickPanelVisible = false
        timePickPanelData = TimePickDataInfo()
    }
}
