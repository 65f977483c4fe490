/*
 * Drives the excavator record list for all three record kinds, each test reading the database
 * through the query object that the Hilt entry point hands out for that kind. The per-count test
 * saves a photo and lets the services upload it. It then checks that "删除图片" shows only under
 * "上传成功", deletes the photo, files an "错报" report and waits for the server to hold it. The timed
 * and meter tests check the same list controls for their own kinds. Every test ends by logically
 * deleting its record and asserting that the first page of queryAllRecords is empty.
 */
package com.ralmetix.syt.excavator

import com.ralmetix.syt.AppTest
import com.ralmetix.syt.data.extra.DataReportAction
import com.ralmetix.syt.data.extra.DataReportType
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.obx.query.record.ExcavatorReportRecordInfoQuery
import com.ralmetix.syt.data.obx.query.record.ExcavatorTimeRecordInfoQuery
import com.ralmetix.syt.data.obx.query.record.ExcavatorTimesRecordInfoQuery
import com.ralmetix.syt.launch.Host
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File

class ExcavatorRecordListTest : AppTest() {
    /**
     * A getter, so each access calls RuntimeEnvironment.getApplication() anew instead of holding
     * one value.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun countRecordsByStateWithPhotoDeleteAndDataReport() {
        // The query comes from the application's Hilt entry point, so the assertions see the
        // records that the screens save.
        val records = EntryPointAccessors.fromApplication(app, ExcavatorTimesRecordInfoQuery.EntryPointProvider::class.java)
            .provideExcavatorTimesRecordInfoQuery()
        val activity = Excavator.open("计次模式", "装车模式")
        Host.click(activity, "拍照")
        assertTrue(Host.waitFor(activity) { records.queryLastOne() != null })
        // Runs only after the wait above has seen the record saved, so the upload has a record to
        // send.
        Host.runServices()
        assertTrue(Host.waitFor(activity) { records.queryLastOne()!!.uploadState == DataUploadState.Success })
        // The path is read now, while imgPath is still set, so the file can be checked after the
        // delete clears it.
        val photo = File(records.queryLastOne()!!.imgPath!!)

        Host.click(activity, "查看")
        Host.see(activity, "删除图片")
        // With the only record already uploaded, the "待上传" tab shows no "删除图片", so that button
        // belongs to uploaded entries.
        Host.click(activity, "待上传")
        assertTrue(Host.waitFor(activity) { !Host.hasText(activity, "删除图片") })
        Host.click(activity, "上传成功")
        Host.see(activity, "删除图片")

        // The delete needs the "确定" confirmation, and afterwards both the file on disk and the
        // stored imgPath must be gone.
        Host.click(activity, "删除图片")
        Host.click(activity, "确定")
        assertTrue(Host.waitFor(activity) { !photo.exists() })
        assertNull(records.queryLastOne()!!.imgPath)

        Host.click(activity, "申报")
        Host.click(activity, "错报")
        // Read right after the tap, so reportType is already Error while reportAction may not yet
        // be Remote.
        val reported = records.queryLastOne()!!
        assertEquals(DataReportType.Error, reported.reportType)
        // the upload service sends the report to /pro/mistake and marks it sent
        assertTrue(Host.waitFor(activity, 8000) { records.queryLastOne()!!.reportAction == DataReportAction.Remote })
        // The server holds ctime in seconds and createTime is in milliseconds, so a createTime of
        // 5123 ms matches a ctime of 5, because integer division drops the 123 ms.
        assertTrue(Host.server.dataReports().any {
            (it["ctime"] as Number).toLong() == reported.createTime!! / 1000 && it["reason"] == DataReportType.Error.type
        })
        // a logically deleted record leaves the list
        records.logicalDelete(reported)
        // Page 1 is the first page, and the result's second part holds its records; a null result
        // fails the test at !!.
        assertTrue(records.queryAllRecords(page = 1)!!.second.isEmpty())
    }

    @Test
    fun timedRecordIsListedAndReportedAsMulti() {
        val records = EntryPointAccessors.fromApplication(app, ExcavatorTimeRecordInfoQuery.EntryPointProvider::class.java)
            .provideExcavatorTimeRecordInfoQuery()
        val activity = Excavator.open("计时模式", "抓拍")
        Host.click(activity, "抓拍")
        assertTrue(Host.waitFor(activity) { records.queryLastOne() != null })
        Host.click(activity, "查看")
        Host.see(activity, "申报")
        // The timed record was never uploaded, so the list offers "申报" but no photo delete.
        assertFalse(Host.hasText(activity, "删除图片")) // not uploaded yet
        Host.click(activity, "申报")
        Host.click(activity, "多报")
        assertTrue(Host.waitFor(activity) { records.queryLastOne()!!.reportType == DataReportType.Multi })
        // No services run in this test, and the report is expected to stay Local.
        assertEquals(DataReportAction.Local, records.queryLastOne()!!.reportAction)
        records.logicalDelete(records.queryLastOne()!!)
        assertTrue(records.queryAllRecords(page = 1)!!.second.isEmpty())
    }

    @Test
    fun reportRecordIsListedAndItsPhotoDeleted() {
        val records = EntryPointAccessors.fromApplication(app, ExcavatorReportRecordInfoQuery.EntryPointProvider::class.java)
            .provideExcavatorReportRecordInfoQuery()
        val activity = Excavator.open("码表申报", "读数类型：")
        Host.click(activity, "点击图标即可拍照")
        Host.see(activity, "点击即可重新拍照")
        // Field 0 takes the decimal reading, which the list later shows as "工时读数  1234.5" with two
        // spaces.
        Host.type(activity, 0, "1234.5")
        Host.click(activity, "提交数据")
        assertTrue(Host.waitFor(activity) { records.queryLastOne() != null })
        Host.runServices()
        assertTrue(Host.waitFor(activity) { records.queryLastOne()!!.uploadState == DataUploadState.Success })
        val photo = File(records.queryLastOne()!!.imgPath!!)

        Host.click(activity, "查看记录")
        Host.see(activity, "工时读数  1234.5")
        Host.click(activity, "删除图片")
        Host.click(activity, "确定")
        assertTrue(Host.waitFor(activity) { !photo.exists() })
        assertNull(records.queryLastOne()!!.imgPath)
        // the list shows the entry again, without its photo
        assertTrue(Host.waitFor(activity) { !Host.hasText(activity, "删除图片") })
        Host.see(activity, "工时读数  1234.5")
        records.logicalDelete(records.queryLastOne()!!)
        assertTrue(records.queryAllRecords(page = 1)!!.second.isEmpty())
    }
}
