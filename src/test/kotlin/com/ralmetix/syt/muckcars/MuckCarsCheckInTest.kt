/*
 * Drives the second muck-car module, 申请模式2, through its screens on a signed-in session and checks
 * what ends up in the check-in records box. Each test enters through MuckCars.open, which allows
 * the location and fixes the GPS at 30.6601, 104.0701. Codes reach the page through Host.scan as
 * MuckCars.qr strings. The scanAndShoot helper covers one step, and two steps followed by 下一步 save
 * a single check-in. Results are read back from the latest toast, the screen texts and
 * MuckCars.checkInRecords.
 */
package com.ralmetix.syt.muckcars

import android.content.res.Configuration
import com.ralmetix.syt.AppTest
import com.ralmetix.syt.launch.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class MuckCarsCheckInTest : AppTest() {
    /**
     * Runs one step: the code shown afterwards is the "code" field of the scanned JSON, and
     * nextShows is the text that marks the following step, so the helper returns only once the
     * page has moved on.
     */
    private fun scanAndShoot(activity: android.app.Activity, code: String, nextShows: String) {
        Host.click(activity, "扫描二维码")
        Host.scan(activity, MuckCars.qr("""{"code":"$code"}"""))
        Host.see(activity, code)
        Host.see(activity, "点击图标即可拍照")
        Host.click(activity, "点击图标即可拍照")            // the second picture follows by itself
        Host.see(activity, nextShows)
    }

    @Test
    fun threeStepsSaveACheckInWithBothCodesAndFourPhotos() {
        val activity = MuckCars.open("申请模式2", "扫描二维码")
        // the display has turned for the page, and its centre gives the camera button room
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, activity.resources.configuration.orientation)
        // The button must have a non-zero measured size, which shows it was laid out on the turned
        // display.
        val button = Host.nodes(activity).first { Host.text(it) == "点击图标即可拍照" }
        assertTrue(button.size.width > 0 && button.size.height > 0)
        scanAndShoot(activity, "WJ-002", "路线编号")
        // The same 1300 ms pause comes before every later scan in these tests.
        Host.idle(1300)
        scanAndShoot(activity, "2号线路", "下一步")
        Host.click(activity, "下一步")

        Host.see(activity, "申请模式2")                 // back on the hub
        assertEquals("数据记录成功，将在后台上传", MuckCars.toast)
        val record = MuckCars.checkInRecords.single()
        // Both scanned codes are stored as they were read, and the project id comes from the
        // session.
        assertEquals(listOf("WJ-002", "2号线路", 101L), listOf(record.excavatorNo, record.routeNo, record.projectionId))
        val photos = listOf(record.image1, record.image2, record.image3, record.image4)
        // Two pictures per step give four paths, and each must name a distinct file with content.
        assertEquals(4, photos.filterNotNull().distinct().count { File(it).length() > 0 })
        // Longitude comes first: the fix 30.6601, 104.0701 set by open is stored as
        // "104.0701,30.6601".
        assertEquals("104.0701,30.6601", record.loadLatLng)
        // reopened, the page's title bar counts today's check-in
        Host.click(activity, "申请模式2")
        Host.see(activity, "今日登记次数：1")
        assertTrue(Host.hasText(activity, "模式：运输登记"))
    }

    @Test
    fun anUnfinishedCheckInComesBackWhenThePageReopens() {
        val activity = MuckCars.open("申请模式2", "扫描二维码")
        scanAndShoot(activity, "WJ-003", "路线编号")
        Host.click(activity, "首页")
        Host.see(activity, "申请模式2")
        Host.click(activity, "申请模式2")
        // The half-done step comes back from a stored state rather than from a new scan.
        Host.see(activity, "路线编号")                  // step 2 of 3, where it was left
        Host.idle(1300)
        scanAndShoot(activity, "1号线路", "下一步")
        Host.click(activity, "下一步")
        // The save is polled because the record is not yet in the box when the click returns.
        assertTrue(Host.waitFor(activity) { MuckCars.checkInRecords.size == 1 })
        assertEquals("WJ-003", MuckCars.checkInRecords.single().excavatorNo)
    }

    @Test
    fun aQrCodeOfAnotherKindShowsThePagesMessageAndKeepsTheNumber() {
        val activity = MuckCars.open("申请模式2", "扫描二维码")
        Host.click(activity, "扫描二维码")
        // This JSON has no "code" field, so it is refused with a toast.
        Host.scan(activity, MuckCars.qr("""{"type":2,"id":7}"""))
        assertEquals("抱歉，获取结果失败", MuckCars.toast)
        // The excavator number shown before the scan stays in place.
        assertTrue(Host.hasText(activity, "WJ-001"))
    }

    @Test
    fun pressingBackInTheScannerShowsTheCancelAndKeepsTheNumber() {
        val activity = MuckCars.open("申请模式2", "扫描二维码")
        Host.click(activity, "扫描二维码")
        // A null result stands for leaving the scanner without a code.
        Host.scan(activity, null)
        assertEquals("已取消扫码!", MuckCars.toast)
        assertTrue(Host.hasText(activity, "WJ-001"))
    }
}
