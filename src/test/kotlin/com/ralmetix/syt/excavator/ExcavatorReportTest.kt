/*
 * Checks the meter-reading submit form and reads the saved records back through the report query.
 * The first test shows that a submit without a photo only raises the "请先拍摄码表照片" toast. After the
 * photo is taken, an hour/minute/second reading is stored joined by bars, together with its GPS
 * fix and photo. The second test has a malformed decimal refused with nothing saved, and then a
 * valid decimal saved.
 */
package com.ralmetix.syt.excavator

import com.ralmetix.syt.AppTest
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.ExcavatorWorkTimeType
import com.ralmetix.syt.data.obx.query.record.ExcavatorReportRecordInfoQuery
import com.ralmetix.syt.launch.Host
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

class ExcavatorReportTest : AppTest() {
    /**
     * A getter, so each use asks the Hilt entry point for the query again.
     */
    private val records: ExcavatorReportRecordInfoQuery
        get() = EntryPointAccessors.fromApplication(
            RuntimeEnvironment.getApplication(), ExcavatorReportRecordInfoQuery.EntryPointProvider::class.java
        ).provideExcavatorReportRecordInfoQuery()

    /**
     * Page 1 with 10 as the size argument, and null mapped to an empty list, so the waits and size
     * checks need no null handling.
     */
    private fun saved() = records.queryAllRecords(null, 1, 10)?.second.orEmpty()

    @Test
    fun meterPhotoAndHourMinuteSecondReadingAreSaved() {
        val activity = Excavator.open("码表申报", "读数类型：")
        Host.click(activity, "时分秒")
        // Fields 0, 1 and 2 take hours, minutes and seconds in that order, and "12", "30", "5" are
        // stored as "12|30|5".
        Host.type(activity, 0, "12")
        Host.type(activity, 1, "30")
        Host.type(activity, 2, "5")
        Host.click(activity, "提交数据")
        // The submit is refused while no photo exists.
        assertEquals("请先拍摄码表照片", ShadowToast.getTextOfLatestToast()?.toString())

        Host.click(activity, "点击图标即可拍照")
        Host.see(activity, "点击即可重新拍照")
        Host.click(activity, "提交数据")

        assertTrue(Host.waitFor(activity) { saved().size == 1 })
        val record = saved().single()
        assertEquals(listOf("12|30|5", ExcavatorWorkTimeType.HourMinuteSecond, DataUploadState.Wait),
            listOf(record.workTimeData, record.workTimeType, record.uploadState))
        // the page asked for location, so the record holds the GPS fix
        assertEquals(listOf(30.6586, 104.0648), listOf(record.latitude, record.longitude))
        // A non-empty file shows that the photo was written to disk, not only that its path was
        // stored.
        assertTrue(File(record.imgPath!!).length() > 0)
        Host.see(activity, "今日申报：1")
    }

    @Test
    fun decimalReadingMustBeANumber() {
        val activity = Excavator.open("码表申报", "读数类型：")
        Host.click(activity, "点击图标即可拍照")
        Host.see(activity, "点击即可重新拍照")
        // "12.5.1" has two decimal points, so the form refuses it with a toast and nothing is
        // saved.
        Host.type(activity, 0, "12.5.1")
        Host.click(activity, "提交数据")
        assertEquals("请输入正确的码表读数", ShadowToast.getTextOfLatestToast()?.toString())
        assertTrue(saved().isEmpty())

        // Typing into field 0 again must replace the old text, since the saved value has to be
        // exactly "1234.5".
        Host.type(activity, 0, "1234.5")
        Host.click(activity, "提交数据")
        assertTrue(Host.waitFor(activity) { saved().singleOrNull()?.workTimeData == "1234.5" })
    }
}
