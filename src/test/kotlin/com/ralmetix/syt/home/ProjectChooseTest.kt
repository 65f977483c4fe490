/*
 * Tests the project list opened from Home's second text-less icon. A successful pick runs against
 * a server of its own. It is checked on Home, in the saved profile and in the server's user info.
 * A pick made with no network must leave the list showing and keep project 11.
 */
package com.ralmetix.syt.home

import android.app.Activity
import android.net.ConnectivityManager
import com.ralmetix.syt.AppTest
import com.ralmetix.syt.Session
import com.ralmetix.syt.launch.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ProjectChooseTest : AppTest() {
    /**
     * Waits for Home's first project before the tap, then up to 10 000 ms for the list; a failed
     * wait prints both sets of texts.
     */
    private fun projects(): Activity {
        val activity = Session.signedIn()
        check(Host.waitFor(activity) { "示例一号土方工程" in Host.viewTexts(activity) })
        HomeScreen.tapIcon(activity, 1)
        val listed = Host.waitFor(activity, 10_000) { Host.hasText(activity, "示例二号道路工程") }
        assertTrue("${Host.texts(activity)} ${Host.viewTexts(activity)}", listed)
        assertTrue(Host.hasText(activity, "示例一号土方工程"))
        return activity
    }

    @Test
    fun aPickIsSetOnTheServerShownOnHomeAndSavedInTheProfile() = HomeScreen.ownServer { server ->
        val activity = projects()
        Host.click(activity, "示例二号道路工程")
        assertTrue(Host.waitFor(activity) { "示例二号道路工程" in Host.viewTexts(activity) })
        assertTrue(Host.hasText(activity, "当前用户："))
        assertFalse(Host.hasText(activity, "油料"))
        assertEquals(12L, HomeScreen.userConfig().userProjectionInfo?.id)
        assertEquals("示例二号道路工程", HomeScreen.userConfig().userProjectionInfo?.name)
        val (_, profile) = HomeScreen.call(server, "/app.php/user/uinfo", HomeScreen.userConfig().userToken)
        // Searches the raw JSON body for the id instead of parsing it.
        assertTrue(profile, profile.contains("\"id\":12"))
    }

    @Test
    fun aPickThatFailsStaysOnTheListAndKeepsTheProject() {
        val activity = projects()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Clearing the network capabilities makes the pick fail.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        Host.click(activity, "示例二号道路工程")
        Host.idle(1000)
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertTrue("我的项目" in Host.viewTexts(activity))
        // 11 is the project the account had before the pick.
        assertEquals(11L, HomeScreen.userConfig().userProjectionInfo?.id)
    }
}
