/*
 * Follows stored muck-car records after they are created. The first test takes one work record
 * through capture, upload to the fake server, the detail page, photo deletion and an error report.
 * The second test saves one check-in and files it by upload state in the records list. Uploads
 * happen only after Host.runServices, so the upload state is polled. Both tests end by calling the
 * record query's logicalDelete directly and checking that page 1 of queryAllRecords comes back
 * empty.
 */
package com.ralmetix.syt.muckcars

import com.ralmetix.syt.AppTest
import com.ralmetix.syt.data.extra.DataReportAction
import com.ralmetix.syt.data.extra.DataReportType
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.obx.query.record.MuckCarsCheckInRecordInfoQuery
import com.ralmetix.syt.data.obx.query.record.MuckCarsRecordInfoQuery
import com.ralmetix.syt.launch.Host
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File

class MuckCarsRecordsTest : AppTest() {
    @Test
    fun workRecordsOnceUploadedLoseTheirPhotoOnRequestAndTakeADataReport() {
        val activity = MuckCars.open("申请模式1", "渣土模式")
        Host.click(activity, "拍照")
        assertTrue(Host.waitFor(activity) { MuckCars.workRecords.size == 1 })
        // The path is kept now because deleting the picture later clears imgPath.
        val photo = File(MuckCars.workRecords.single().imgPath!!)
        Host.runServices()
        // The upload service runs in the background, so the test waits up to 10 s for the Success
        // state.
        assertTrue(Host.waitFor(activity, 10_000) { MuckCars.workRecords.single().uploadState == DataUploadState.Success })
        val upload = Host.server.uploads("zcdj").single()
        // No codes were scanned, so the upload carries the page's initial excavator WJ-001 and
        // route 1号线路 as the car and line fields.
        assertEquals(listOf("WJ-001", "1号线路"), (upload["fields"] as Map<*, *>).let { listOf(it["car"], it["line"]) })
        // The image the server received must match the local file byte for byte.
        assertTrue(Host.server.image((upload["id"] as Number).toLong(), "img")!!.contentEquals(photo.readBytes()))

        Host.click(activity, "查看")
        Host.see(activity, "模式  渣车")
        Host.see(activity, "状态  上传成功")
        Host.click(activity, "删除图片")
        Host.click(activity, "确定")
        // Deleting the picture clears the path in the record and removes the file, which the next
        // line confirms.
        assertTrue(Host.waitFor(activity) { MuckCars.workRecords.single().imgPath == null })
        assertFalse(photo.exists())

        Host.click(activity, "申报")
        Host.click(activity, "错报")
        // 错报 only caches the report: the record becomes Error with action Local until it is
        // reported.
        assertEquals("数据已缓存，等待上报!", MuckCars.toast)
        val reported = MuckCars.workRecords.single()
        assertEquals(listOf(DataReportType.Error, DataReportAction.Local), listOf(reported.reportType, reported.reportAction))
        // Once the record is reported, its 申报 button disappears.
        assertTrue(Host.waitFor(activity) { !Host.hasText(activity, "申报") })
        // a logically deleted record leaves the list
        val records = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), MuckCarsRecordInfoQuery.EntryPointProvider::class.java)
            .provideMuckCarsRecordInfoQuery()
        records.logicalDelete(reported)
        // queryAllRecords returns a pair whose second part is the page's list, and it must not be
        // null.
        assertTrue(records.queryAllRecords(page = 1)!!.second.isEmpty())
    }

    @Test
    fun checkInRecordsArePagedByUploadState() {
        val activity = MuckCars.open("申请模式2", "扫描二维码")
        // Each pass is one step; the text that marks the next step depends on which code was
        // scanned.
        for (code in listOf("WJ-002", "1号线路")) {
            Host.click(activity, "扫描二维码")
            Host.scan(activity, MuckCars.qr("""{"code":"$code"}"""))
            Host.see(activity, "点击图标即可拍照")
            Host.click(activity, "点击图标即可拍照")
            Host.see(activity, if (code == "WJ-002") "路线编号" else "下一步")
            Host.idle(1300)
        }
        Host.click(activity, "下一步")
        Host.see(activity, "申请模式2")
        // Index 1 is the second 查询记录 on the hub, which opens the check-in list headed 运输模式.
        MuckCars.tapNth(activity, "查询记录", 1)
        Host.see(activity, "运输模式")
        Host.see(activity, "WJ-002")
        assertTrue(Host.hasText(activity, "等待上传"))

        // The record is still waiting, so it must leave the list under the 上传成功 filter.
        Host.click(activity, "上传成功")
        assertTrue(Host.waitFor(activity) { !Host.hasText(activity, "WJ-002") })
        val records = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), MuckCarsCheckInRecordInfoQuery.EntryPointProvider::class.java)
            .provideMuckCarsCheckInRecordInfoQuery()
        // The last check-in saved is the one created above, so deleting it leaves page 1 empty.
        records.logicalDelete(records.queryLastOne()!!)
        assertTrue(records.queryAllRecords(page = 1)!!.second.isEmpty())
    }
}
