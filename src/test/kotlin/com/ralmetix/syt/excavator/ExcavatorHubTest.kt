/*
 * Drives the excavator hub from Home and checks the results in the user config, in toasts, in
 * screen texts and in the web page's URL and headers. It covers choosing a plot, opening the
 * modules and menu items, and the rules a module checks before it opens: a chosen plot and a
 * config fetched within 24 hours.
 */
package com.ralmetix.syt.excavator

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.ralmetix.syt.AppTest
import com.ralmetix.syt.launch.Host
import com.ralmetix.syt.utils.base.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ExcavatorHubTest : AppTest() {
    @Test
    fun plotIsPickedAndKeptAndModulesOpenTheirScreens() {
        val activity = Excavator.hub()
        Host.click(activity, "地块信息：")
        Host.see(activity, "B区-1号地块")
        Host.click(activity, "B区-1号地块")
        // The chosen plot is stored in the user config, so it outlasts a page change.
        assertEquals("B区-1号地块", Excavator.config.currentExcavatorWorkLandMass)

        Host.click(activity, "计次模式")
        Host.see(activity, "装车模式")
        Host.click(activity, "首页")
        // After the round trip the hub still shows the chosen plot.
        Host.see(activity, "B区-1号地块")

        Host.click(activity, "申请加油")
        // The fuel request screen shows the machine's barcode text.
        Host.see(activity, "挖机 编号：SYT-WJ-101") // the petroleum barcode for type 1
        activity.onBackPressedDispatcher.onBackPressed()
        // The idle lets the page close before the next tap.
        Host.idle(500)

        Host.click(activity, "加油记录")
        // The test waits until the web view has loaded a URL, not only until it exists.
        val web = Host.waitFor(activity) { Host.webView(activity)?.let { shadowOf(it).lastLoadedUrl } != null }
        assertTrue(web)
        val url = shadowOf(Host.webView(activity)!!).lastLoadedUrl
        // The URL carries the seed company and project ids.
        assertTrue(url, url.startsWith("http://app-host.example/user/gaswj?cid=1&pid=101"))
        // The page is loaded with a token header.
        assertTrue(shadowOf(Host.webView(activity)!!).lastAdditionalHttpHeaders.containsKey("token"))
    }

    @Test
    fun titleMenuUpdatesConfigAndOpensSettings() {
        val activity = Excavator.hub()
        Host.click(activity, "更新")
        // The toast text is polled, and the screen texts are printed if the wait fails.
        assertTrue(Host.texts(activity).toString(), Host.waitFor(activity) { ShadowToast.getTextOfLatestToast()?.toString() == "更新完成" })
        // The update replaces the report contents with the server's list.
        assertEquals(listOf("挖土装车", "场地平整", "沟槽开挖"), Excavator.config.excavatorConfig?.reportContents)

        Host.idle(1300) // the title menu's repeated-tap guard
        Host.click(activity, "配置")
        Host.see(activity, "计次拍照间隔")
        // The settings page shows exactly these labels and values, in this order.
        assertEquals(listOf("计次拍照间隔", "15秒", "计时抓拍间隔", "60秒", "允许删除记录图片", "是"), Host.texts(activity))
    }

    @Test
    fun moduleNeedsAPlotAndAFreshConfig() {
        val activity = Excavator.hub()
        val config = Excavator.config

        // With no plot chosen, the module is refused with a toast and does not open.
        config.currentExcavatorWorkLandMass = null
        Host.click(activity, "计时模式")
        assertEquals("请先选择地块信息", ShadowToast.getTextOfLatestToast()?.toString())
        assertFalse(Host.hasText(activity, "抓拍"))

        // a config fetched more than 24 hours ago is fetched again before any module opens
        config.currentExcavatorWorkLandMass = "A区-2号地块"
        Host.idle(1300)
        // 25 hours ago is just past the 24-hour limit.
        val dayAgo = DateTimeUtils.getCurrentTimeMillis() - 25 * 3600_000L
        // Only updateTime changes, so the config looks stale.
        config.excavatorConfig = config.excavatorConfig!!.copy(updateTime = dayAgo)
        Host.click(activity, "计时模式")
        // The refetch sets a newer updateTime.
        assertTrue(Host.texts(activity).toString(), Host.waitFor(activity) { (config.excavatorConfig?.updateTime ?: 0) > dayAgo })
        // The tap that triggers a refetch does not open the module.
        assertFalse(Host.hasText(activity, "抓拍"))
        Host.idle(1300) // the module's repeated-tap guard
        Host.click(activity, "计时模式")
        // A second tap with a fresh config opens the module.
        Host.see(activity, "抓拍")
    }
}
