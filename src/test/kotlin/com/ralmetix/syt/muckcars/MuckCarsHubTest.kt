/*
 * Covers the muck-car hub reached through MuckCars.hub, which waits until the zcpz config has been
 * fetched. It checks the fetched excavator list, the 更新 menu, the fuel QR page and its back
 * navigation, the fuel-record web page and the settings page. Fetches and page loads finish
 * asynchronously, so the tests poll with Host.waitFor or Host.see rather than asserting straight
 * after a click.
 */
package com.ralmetix.syt.muckcars

import com.ralmetix.syt.AppTest
import com.ralmetix.syt.launch.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MuckCarsHubTest : AppTest() {
    @Test
    fun hubFetchesTheCarConfigUpdatesItAndOpensTheFuelCodeAndRecords() {
        val activity = MuckCars.hub()
        assertEquals(listOf("WJ-001", "WJ-002", "WJ-003"), MuckCars.config.muckCarsConfig?.wjbh)

        Host.click(activity, "更新")
        assertTrue(Host.waitFor(activity) { MuckCars.toast == "更新完成" })

        Host.click(activity, "申请加油")
        Host.see(activity, "渣车 编号：SYT-ZC-101")
        activity.onBackPressedDispatcher.onBackPressed()
        Host.see(activity, "申请加油")

        Host.click(activity, "加油记录")
        // The WebView loads later, so the test polls until a URL has been loaded.
        assertTrue(Host.waitFor(activity) { Host.webView(activity)?.let { shadowOf(it).lastLoadedUrl } != null })
        // The query carries cid=1 and pid=101, the same company and project that the fuel QR code
        // holds in the petroleum barcode test.
        assertEquals("http://portal.example/user/gaszc?cid=1&pid=101", shadowOf(Host.webView(activity)).lastLoadedUrl)
    }

    @Test
    fun settingsShowTheFetchedConfig() {
        val activity = MuckCars.hub()
        Host.click(activity, "配置")
        Host.see(activity, "定位间隔")
        // Texts are read in screen order, so each setting's value directly follows its label.
        val texts = Host.texts(activity)
        // the server's zcpz config: position every 5 s, a picture every 15 s, track recorded, photos deletable
        assertEquals(listOf("定位间隔", "5秒", "拍照间隔", "15秒", "定位记录", "开启", "删除记录图片", "允许"),
            texts.subList(texts.indexOf("定位间隔"), texts.indexOf("定位间隔") + 8))
    }
}
