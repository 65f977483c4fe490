/*
 * Holds the form state for declaring a missed excavator rock-count work record: the load, muck car
 * and rock types passed in at start, a picked record time and a typed transport car number. A date
 * and time picker panel gets date, hour and minute lists limited to a 72-hour window. Minute lists
 * are cut at the current minute for today's current hour and for the window's first hour. Every
 * change goes through applyNewState. addExcavatorTimesWorkRecord checks the fields and stores one
 * record to be uploaded later, and dispose clears the time and picker state.
 */
package com.ralmetix.syt.uim.excavator

import android.content.Context
import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.bean.TimePickDataInfo
import com.ralmetix.syt.data.extra.DataRecordType
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.obx.query.record.ExcavatorTimesRecordInfoQuery
import com.ralmetix.syt.data.obx.query.record.getDataRecordQuery
import com.ralmetix.syt.data.obx.table.record.ExcavatorTimesRecordInfo
import com.ralmetix.syt.uim.base.BaseViewModel
import com.ralmetix.syt.utils.base.DateTimeUtils
import com.zenvotec.framework.utils.view.showToastMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import javax.inject.Inject

// 挖机岩次施工申报数据ViewModel
@HiltViewModel
class ExcavatorTimesWorkDeclareDataViewModel @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val appGlobalConfig: AppGlobalConfig,
    private val userGlobalConfig: UserGlobalConfig,
) : BaseViewModel<ExcavatorTimesWorkDeclareDataViewModel.UIState>() {
    /**
     * Fields are var and are changed inside applyNewState blocks; reportValidHour and
     * timePickPanelData have no defaults, so initialState must give them.
     */
    data class UIState(
        var loadType: Int? = 0,
        var muckCarType: String? = null, // 运土车型号
        var rockType: String? = null, // 岩石类型
        var recordTime: String? = null, // 记录时间
        var transportCarNo: String? = null, // 运输车编号
        var reportValidHour: Int, // 申报数据有效时间，单位：小时
        var timePickPanelVisible: Boolean = false, // 日期时间选择面板可见性
        var timePickPanelData: TimePickDataInfo
    ) : com.ralmetix.syt.uim.base.BaseViewModel.UIState

    override fun initialState(): UIState {
        // reportValidHour comes from the excavator settings value wjlbfw, or 5 when the config or
        // its settings are null.
        return UIState(
            reportValidHour = userGlobalConfig.excavatorConfig?.settings?.wjlbfw ?: 5,
            timePickPanelData = TimePickDataInfo(),
        )
    }

    override fun produceNewState(state: UIState): UIState {
        // copy() is shallow, so timePickPanelData is shared with the old state; this class only
        // ever replaces it and never changes it in place.
        return state.copy()
    }

    /**
     * 初始化
     */
    fun initialize(loadType: Int?, muckCarType: String?, rockType: String?) {
        // All three values are overwritten, nulls included.
        applyNewState {
            this.loadType = loadType
            this.rockType = rockType
            this.muckCarType = muckCarType
        }
    }

    /**
     * 设置记录时间
     */
    fun setRecordTime(value: String) {
        applyNewState {
            this.recordTime = value
        }
    }

    /**
     * 重置小时列表
     */
    fun resetHourList(currentDate: String, currentHour: String) {
        applyNewState {
            // The minute is read from the system clock at call time, so the lists follow the
            // moment of the call.
            val currentMinute = Calendar.getInstance().get(Calendar.MINUTE)

            // Pads the hour to two digits, so hour "7" becomes "07", matching the "yyyy/MM/dd HH"
            // form of todayDateTimeText; a non-numeric hour makes toInt throw.
            val currentDateTimeText = "%s %02d".format(currentDate, currentHour.toInt())
            val todayDateTimeText =
                DateTimeUtils.getTodayDateText(pattern = "yyyy/MM/dd HH")
            // An empty list when the date is outside the window; first() on the next line throws
            // on an empty list, as it does on an empty dateList.
            val currentDateHourList =
                DateTimeUtils.getValidHourList(currentDate, 72)[currentDate] ?: listOf()
            // The earliest selectable hour: the first date joined with the first hour of the
            // selected date's list.
            val startDateTimeText =
                "%s %02d".format(this.timePickPanelData.dateList.first(), currentDateHourList.first().toInt())

            // At minute 20, today's current hour gives 0..20 and the window's first hour gives
            // 20..59; any other hour gives 0..59. The today check runs first, so it wins when both
            // match.
            val minuteIntRange = when {
                currentDateTimeText == todayDateTimeText -> (0..(currentMinute))
                currentDateTimeText == startDateTimeText -> (currentMinute..59)
                else -> (0..59)
            }
            val minuteList = minuteIntRange.map { it.toString() }

            // Lists count as equal when they are the same size and every new item is already
            // present.
            val hourEquals = currentDateHourList.all { info ->
                this.timePickPanelData.hourList.contains(info)
            } && currentDateHourList.size == this.timePickPanelData.hourList.size
            val minuteEquals = minuteList.all { info ->
                this.timePickPanelData.minuteList.contains(info)
            } && minuteList.size == this.timePickPanelData.minuteList.size

            // Leaves timePickPanelData untouched when neither list changed.
            if (hourEquals && minuteEquals) return@applyNewState

            // Only the list that differs is replaced; the other keeps its current value.
            this.timePickPanelData = when {
                !hourEquals && !minuteEquals -> this.timePickPanelData.copy(
                    hourList = currentDateHourList,
                    minuteList = minuteList,
                )
                !hourEquals -> this.timePickPanelData.copy(hourList = currentDateHourList)
                else -> this.timePickPanelData.copy(minuteList = minuteList)
            }
        }
    }

    /**
     * 重置分钟列表
     */
    fun resetMinuteList(currentDate: String, currentHour: String) {
        applyNewState {
            val currentMinute = Calendar.getInstance().get(Calendar.MINUTE)
            // The same minute rule as resetHourList, except that the start hour is read from the
            // panel's current hourList instead of being recomputed.
            val currentDateTimeText = "%s %02d".format(currentDate, currentHour.toInt())
            val todayDateTimeText = DateTimeUtils.getTodayDateText(pattern = "yyyy/MM/dd HH")
            val startDateTimeText = "%s %02d".format(
                this.timePickPanelData.dateList.first(), this.timePickPanelData.hourList.first().toInt()
            )

            val minuteIntRange = when {
                currentDateTimeText == todayDateTimeText -> (0..(currentMinute))
                currentDateTimeText == startDateTimeText -> (currentMinute..59)
                else -> (0..59)
            }
            val minuteList = minuteIntRange.map { it.toString() }

            val sizeEquals = minuteList.all { info ->
                this.timePickPanelData.minuteList.contains(info)
            } && minuteList.size == this.timePickPanelData.minuteList.size

            // The minute list is kept when it already holds the same items.
            if (sizeEquals) return@applyNewState

            this.timePickPanelData = this.timePickPanelData.copy(minuteList = minuteList)
        }
    }

    /**
     * 显示日期时间选择面板
     */
    fun showTimePickPanel() {
        applyNewState {
            // The hour list is built for today only, and minutes run from 0 to the current minute,
            // matching today's current hour.
            val currentDate = DateTimeUtils.getTodayDateText(pattern = "yyyy/MM/dd")
            val currentMinute = Calendar.getInstance().get(Calendar.MINUTE)

            val dateList = DateTimeUtils.getValidTimeData(72)
            val hourList = DateTimeUtils.getValidHourList(
                currentDate,
                72,
            )[currentDate] ?: listOf()
            val minuteList = (0..(currentMinute)).map { it.toString() }

            // The panel data is rebuilt from scratch each time it opens, dropping lists left by
            // earlier resets.
            this.timePickPanelData = TimePickDataInfo(dateList, hourList, minuteList)
            this.timePickPanelVisible = true
        }
    }

    /**
     * 关闭日期时间选择面板
     */
    fun dismissTimePickPanel() {
        // The picker lists and the record time are kept.
        applyNewState {
            this.timePickPanelVisible = false
        }
    }

    /**
     * 设置运输车编号
     */
    fun setTransportCarNo(value: String) {
        applyNewState {
            this.transportCarNo = value
        }
    }

    /**
     * 添加挖机岩次作业记录
     */
    fun addExcavatorTimesWorkRecord(context: Context): Boolean {
        val currentState = uiState.value

        // A blank or whitespace-only value counts as missing: a toast is shown, false is returned
        // and nothing is stored.
        if (currentState.recordTime?.trim().isNullOrEmpty()) {
            context.showToastMessage("请选择记录时间")
            return false
        }
        if (currentState.transportCarNo?.trim().isNullOrEmpty()) {
            context.showToastMessage("请输入运输车编号")
            return false
        }

        val projection = userGlobalConfig.userProjectionInfo
        val query = getDataRecordQuery(context, ExcavatorTimesRecordInfoQuery::class)
        ExcavatorTimesRecordInfo().apply {
            companyId = projection?.cid
            projectionId = projection?.pid
            landMassNo = userGlobalConfig.currentExcavatorWorkLandMass // 挖机作业地块编号
            truckNo = currentState.muckCarType // 挖机运输车型号
            dustNo = currentState.rockType
            loadType = currentState.loadType
            transportCarNo = currentState.transportCarNo // 获取运输车编号
            // Marked as a Forgot record in the Wait upload state, for the background upload.
            dataType = DataRecordType.Forgot
            userId = userGlobalConfig.userId
            uploadState = DataUploadState.Wait
            // createTime is parsed from the picked time with the "yyyy/MM/dd HH:mm" pattern, while
            // updateTime is the moment of saving.
            createTime = DateTimeUtils.getTimeMillis(currentState.recordTime, "yyyy/MM/dd HH:mm")
            updateTime = DateTimeUtils.getCurrentTimeMillis()
            // Without a current location both coordinates stay null.
            longitude = appGlobalConfig.currentLocation?.longitude
            latitude = appGlobalConfig.currentLocation?.latitude
        }.apply {
            query.addOrUpdate(this)
        }

        context.showToastMessage("数据已经记录，将在后台上传")
        // true tells the caller that the record was stored.
        return true
    }

    /**
     * 销毁
     */
    fun dispose() {
        // loadType, the car and rock types and transportCarNo survive dispose.
        applyNewState {
            this.recordTime = null
            this.timePickPanelVisible = false
            this.timePickPanelData = TimePickDataInfo()
        }
    }
}
