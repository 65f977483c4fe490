/*
 * Exercises the muck-car work module, 申请模式1, and the time rules behind its declare dialog. The
 * first test scans an excavator and a route, moves the GPS and presses the shutter twice 15 s
 * apart. It then checks that the two work records alternate between load and unload and that each
 * GPS point is shared out only once. The second test submits a missed-registration declaration at
 * a time picked on the date wheel. The third test calls DateTimeUtils and
 * MuckCarsDeclareDataViewModel directly, comparing their 72-hour window with dates built from the
 * current Calendar.
 */
package com.ralmetix.syt.muckcars

import com.ralmetix.syt.data.extra.DataRecordType
import com.ralmetix.syt.data.extra.LoadSoilType
import com.ralmetix.syt.AppTest
import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.launch.Host
import com.ralmetix.syt.uim.muckcars.dialog.MuckCarsDeclareDataViewModel
import com.ralmetix.syt.utils.base.DateTimeUtils
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MuckCarsWorkTest : AppTest() {
    @Test
    fun eachShutterSavesARecordOfTheChosenCarsAndTrackAlternatingLoadAndUnload() {
        val activity = MuckCars.open("申请模式1", "渣土模式")
        Host.click(activity, "挖机编号")                     // the excavator, from its QR code
        Host.scan(activity, MuckCars.qr("""{"code":"WJ-003"}"""))
        Host.see(activity, "WJ-003")
        Host.idle(1300)
        Host.click(activity, "路线编号")                     // the route, from its QR code
        Host.scan(activity, MuckCars.qr("""{"code":"2号线路"}"""))
        Host.see(activity, "2号线路")
        // This fix comes before the first shutter, so it belongs to the first record's track.
        Host.locate(30.6611, 104.0711)

        Host.click(activity, "拍照")
        assertTrue(Host.waitFor(activity) { MuckCars.workRecords.size == 1 })
        Host.see(activity, "今日登记次数：1")
        Host.idle(16_000)                                   // the 15 s between pictures
        Host.locate(30.6621, 104.0721)                      // the GPS reports every 5 s
        Host.idle(300)
        Host.click(activity, "拍照")
        assertTrue(Host.waitFor(activity) { MuckCars.workRecords.size == 2 })

        // Ids grow as records are saved, so sorting by id gives the order of the shutter presses.
        val (first, second) = MuckCars.workRecords.sortedBy { it.id }
        // The first press loads and the second unloads.
        assertEquals(listOf(LoadSoilType.Freight, LoadSoilType.Unload), listOf(first.loadSoilType, second.loadSoilType))
        for (r in listOf(first, second)) {
            // The land mass value is not scanned in this test, yet both records carry it along
            // with the scanned codes.
            assertEquals(listOf("WJ-003", "A区-1号地块", "2号线路", 101L), listOf(r.excavatorNo, r.landMassNo, r.transportRouteNo, r.projectionId))
            assertTrue(File(r.imgPath!!).length() > 0)
        }
        // the points met while working go with the next record, each only once
        assertTrue(first.coordinateJson!!.any { it.latitude == 30.6611 })
        // The second record holds only the later point 30.6621; 30.6611, already given to the
        // first record, is not repeated.
        assertEquals(listOf(30.6621), second.coordinateJson!!.map { it.latitude })
    }

    @Test
    fun theDeclareDialogSavesARecordAtTheTimePicked() {
        val activity = MuckCars.open("申请模式1", "渣土模式")
        Host.click(activity, "漏登记申报")
        Host.see(activity, "漏报登记申请")
        Host.click(activity, "提  交")
        // Submitting without a time shows a message and saves nothing.
        assertEquals("请选择记录时间", MuckCars.toast)
        assertTrue(MuckCars.workRecords.isEmpty())

        Host.click(activity, "请选择时间")
        // The wheel opens on today's date in the yyyy/MM/dd form it displays.
        val today = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(System.currentTimeMillis())
        Host.see(activity, today)
        MuckCars.drag(activity, today, -80f)                 // one day back on the date wheel
        Host.click(activity, "我选择好了")
        // The picked value is the only text on screen in the form yyyy/MM/dd HH:mm.
        val picked = Host.texts(activity).single { Regex("""\d{4}/\d{2}/\d{2} \d{2}:\d{2}""").matches(it) }
        Host.click(activity, picked)                        // the panel opens again on the picked time
        Host.click(activity, "我选择好了")
        Host.see(activity, picked)
        Host.click(activity, "提  交")
        assertTrue(Host.waitFor(activity) { !Host.hasText(activity, "漏报登记申请") })

        val record = MuckCars.workRecords.single()
        // A declared record is typed Forgot, and its createTime is the picked minute in
        // milliseconds, not the moment of saving.
        assertEquals(DataRecordType.Forgot, record.dataType)
        assertEquals(SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA).parse(picked)!!.time, record.createTime)
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        // A drag of -80 px moved the wheel exactly one day back, to yesterday.
        assertEquals(SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(yesterday.time), picked.substringBefore(' '))
        // No codes were scanned, so the record keeps the page's initial codes, and a declaration
        // has no photo.
        assertEquals(listOf("WJ-001", "1号线路"), listOf(record.excavatorNo, record.transportRouteNo))
        assertNull(record.imgPath)
    }

    @Test
    fun theTimePanelOffersTheHoursAndMinutesOfTheLast72Hours() {
        val now = Calendar.getInstance()
        val (hour, minute) = now.get(Calendar.HOUR_OF_DAY) to now.get(Calendar.MINUTE)
        // Four dates from three days back up to today, oldest first.
        val days = (3 downTo 0).map { SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -it) }.time) }
        assertEquals(days, DateTimeUtils.getValidTimeData(72))
        // For example, at 10:xx the window opens at 10 three days back, giving hours 10..23, then
        // 0..23 twice, then 0..10 today.
        assertEquals(listOf(hour..23, 0..23, 0..23, 0..hour).map { it.toList() },
            days.map { day -> DateTimeUtils.getValidHourList(day, 72)[day]!!.map(String::toInt) })
        // a window shorter than a day that reaches back over midnight ends today
        assertEquals(days.takeLast(2), DateTimeUtils.getValidTimeData(hour + 1))

        val app = RuntimeEnvironment.getApplication()
        // The view model is built directly from the app and user configs, without the dialog's
        // screen.
        val model = MuckCarsDeclareDataViewModel(
            EntryPointAccessors.fromApplication(app, AppGlobalConfig.EntryPointProvider::class.java).provideAppGlobalConfig(), MuckCars.config)
        model.showTimePickPanel()
        model.resetHourList(days.first(), "$hour")         // the window's first hour
        // Lets the state update posted by resetHourList run before uiState is read.
        Host.idle()
        // In the window's first hour, minutes start at the current minute and run to 59.
        assertEquals((minute..59).toList(), model.uiState.value.timePickPanelData.minuteList.map(String::toInt))
    }
}
