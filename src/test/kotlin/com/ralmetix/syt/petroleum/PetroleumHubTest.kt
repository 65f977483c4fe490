package com.ralmetix.syt.petroleum

import com.ralmetix.syt.AppTest
import com.ralmetix.syt.launch.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class PetroleumHubTest : AppTest() {

    /** The hub's menu updates the `ylpz` config; its modules open the pages of their own type. */
    @Test
    fun updatesConfigAndOpensEachModuleWithItsType() {
        val activity = Petroleum.hub()

        Host.click(activity, "更新")
        check(Host.waitFor(activity) { ShadowToast.getTextOfLatestToast() == "更新完成" }) { "toast ${ShadowToast.getTextOfLatestToast()}" }

        Host.click(activity, "进油")
        Petroleum.seeTitle(activity, "进油")
        Host.see(activity, "密   度")
        assertFalse(Host.hasText(activity, "设备号"))
        activity.onBackPressedDispatcher.onBackPressed()
        Host.see(activity, "进油记录")

        Host.click(activity, "加油记录")
        Host.see(activity, "全部")
        Petroleum.seeTitle(activity, "加油记录")
    }

    /** 配置 shows the settings of the config the server sent (seed: ylcp 1, del 1, ylstart 1). */
    @Test
    fun settingsShowTheFetchedConfig() {
        val activity = Petroleum.hub()
        Host.click(activity, "配置")
        Petroleum.seeTitle(activity, "油料配置")
        Host.see(activity, "起始油值")
        val texts = Host.texts(activity)
        assertEquals(listOf("允许重新拍照", "允许", "允许删除记录", "允许", "起始油值", "归零"), texts.drop(texts.indexOf("允许重新拍照")).take(6))
    }
}
