/*
 * Tests the home screen: the profile refresh on return, the module grid with the data page, and
 * the two-press back exit. The refresh test switches the project from a second client against a
 * server of its own, so the seed account on the shared server is left as it was. The exit test
 * catches the process exit through HomeScreen.exitStatus, so the JVM running the tests keeps
 * going.
 */
package com.ralmetix.syt.home

import com.ralmetix.syt.AppTest
import com.ralmetix.syt.Session
import com.ralmetix.syt.launch.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class HomeTest : AppTest() {
    @Test
    fun entryRefreshesTheProfileAndKeepsTheToken() = HomeScreen.ownServer { server ->
        val activity = Session.signedIn()
        assertTrue("示例一号土方工程" in Host.viewTexts(activity))
        val token = HomeScreen.userConfig().userToken
        // the same user picks the second project (no fuel module) on another device
        HomeScreen.call(server, "/app.php/pro/setpromaster", token, mapOf("id" to "12"))
        // Going to settings and back makes Home refresh; afterwards the token must be unchanged
        // and the project id must be 12.
        HomeScreen.tapIcon(activity, 0)
        assertTrue(Host.waitFor(activity) { Host.hasText(activity, "软件版本") })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(Host.waitFor(activity) { "示例二号道路工程" in Host.viewTexts(activity) })
        assertFalse(Host.hasText(activity, "油料"))
        assertEquals(token, HomeScreen.userConfig().userToken)
        assertEquals(12L, HomeScreen.userConfig().userProjectionInfo?.id)
    }

    @Test
    fun moduleGridOpensTheThreeModulesAndTheDataPage() {
        val activity = Session.signedIn()
        // Each tile is paired with a text its page shows, and back must reach Home ("当前用户：")
        // before the next tile is tapped.
        for ((tile, shows) in listOf("挖机" to "计次模式", "渣车" to "申请模式1", "油料" to "进油")) {
            Host.click(activity, tile)
            assertTrue(tile, Host.waitFor(activity) { Host.hasText(activity, shows) })
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(tile, Host.waitFor(activity) { Host.hasText(activity, "当前用户：") })
            Host.idle(1300)
        }
        Host.click(activity, "数据")
        assertTrue(Host.waitFor(activity) { Host.webView(activity)?.let { shadowOf(it).lastLoadedUrl } != null })
        val web = shadowOf(Host.webView(activity)!!)
        // The data page URL carries cid and pid as query values, while the token goes in a header.
        assertEquals("http://app-portal.example/user/data?cid=1&pid=101", web.lastLoadedUrl)
        assertEquals(mapOf("token" to HomeScreen.userConfig().userToken), web.lastAdditionalHttpHeaders)
    }

    @Test
    fun onlyASecondBackPressWithinTheWindowExits() {
        val activity = Session.signedIn()
        activity.onBackPressedDispatcher.onBackPressed()
        Host.idle(100)
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast()?.toString())
        Host.idle(1500) // the window closes: the next press asks again
        // Clears the toast record, so the next assertion can only pass on a new toast.
        ShadowToast.reset()
        activity.onBackPressedDispatcher.onBackPressed()
        Host.idle(100)
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast()?.toString())
        // Two presses 1.5 s apart each only ask again, and the activity keeps running.
        assertFalse(activity.isFinishing)

        // This press comes right after the previous one, within the window, so the activity
        // finishes and the process exits with status 0.
        activity.onBackPressedDispatcher.onBackPressed()
        val status = HomeScreen.exitStatus { Host.idle(2000) }
        assertTrue(activity.isFinishing)
        assertEquals(0, status)
    }
}
