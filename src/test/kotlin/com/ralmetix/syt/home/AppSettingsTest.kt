/*
 * Tests the settings screen reached from Home's first text-less icon: the version row, the legal
 * and help web links, log-out, account deletion and the about-us deep link. Network failure is
 * simulated by clearing the active network's capabilities through the Robolectric shadow. Each
 * failure test checks what the app keeps and what it drops. The account deletion runs inside
 * HomeScreen.ownServer, so the seed account on the shared server stays for other tests.
 */
package com.ralmetix.syt.home

import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import com.ralmetix.syt.AppTest
import com.ralmetix.syt.BuildConfig
import com.ralmetix.syt.HostActivity
import com.ralmetix.syt.Session
import com.ralmetix.syt.core.plugin.location.GeoLocationPlugin
import com.ralmetix.syt.launch.Host
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AppSettingsTest : AppTest() {
    /**
     * Signs in and opens settings, and fails with the screen's texts in the message if "软件版本"
     * never shows.
     */
    private fun settings(): HostActivity {
        val activity = Session.signedIn()
        HomeScreen.tapIcon(activity, 0)
        check(Host.waitFor(activity) { Host.hasText(activity, "软件版本") }) { Host.texts(activity) }
        return activity
    }

    @Test
    fun showsTheVersionAndTheLegalAndHelpLinksOpenTheirWebPages() {
        val activity = settings()
        assertTrue(Host.hasText(activity, BuildConfig.VERSION_NAME))
        // the version sits at its row's end, clear of its label
        val (label, version) = listOf("软件版本", BuildConfig.VERSION_NAME).map { t -> Host.nodes(activity).first { Host.text(it) == t }.boundsInRoot }
        assertTrue(version.left >= label.right)
        assertTrue(Host.hasText(activity, "账号：${Session.PHONE}"))
        for ((link, url) in listOf("用户协议" to "useright", "隐私政策" to "usersecret", "帮助与反馈" to "advice")) {
            Host.click(activity, link)
            assertTrue(link, Host.waitFor(activity) { Host.webView(activity)?.let { shadowOf(it).lastLoadedUrl } != null })
            val web = shadowOf(Host.webView(activity)!!)
            assertEquals("http://app.example/com/$url", web.lastLoadedUrl)
            // Back returns to settings; the 1300 ms idle lets the screen settle before the next
            // link is tapped.
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(link, Host.waitFor(activity) { Host.hasText(activity, "软件版本") })
            Host.idle(1300)
        }
    }

    @Test
    fun logOutEndsTheSessionClearsTheUserStopsLocationAndOpensLogin() {
        val activity = settings()
        val token = HomeScreen.userConfig().userToken
        // Location is started by hand, so that exactly one GPS listener is registered before the
        // log-out.
        location().startLocation()
        val lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)!!
        assertEquals(1, shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size)
        Host.click(activity, "退    出")
        Host.click(activity, "好的")
        assertTrue(Host.waitFor(activity) { Host.hasText(activity, "立  即  登  录") })
        assertNull(HomeScreen.userConfig().userToken)
        assertNull(HomeScreen.userConfig().userProfileInfo)
        assertTrue(shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty())
        // The token saved before log-out now gets 401 from the server, so the log-out also ended
        // the session there.
        assertEquals(401, HomeScreen.call(Host.server, "/app.php/user/uinfo", token).first)
    }

    @Test
    fun logOutWithoutAnAnswerStillClearsTheUserAndOpensLogin() {
        val activity = settings()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Null capabilities on the active network simulate having no connection, and the log-out
        // must still clear the token locally.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        Host.click(activity, "退    出")
        Host.click(activity, "好的")
        assertTrue(Host.waitFor(activity) { Host.hasText(activity, "立  即  登  录") })
        assertNull(HomeScreen.userConfig().userToken)
    }

    @Test
    fun deleteAccountRemovesItOnTheServerAndOpensLogin() = HomeScreen.ownServer {
        val activity = settings()
        Host.click(activity, "注销账号")
        Host.click(activity, "确定")
        assertTrue(Host.waitFor(activity) { Host.hasText(activity, "立  即  登  录") })
        assertEquals("账号注销成功!", ShadowToast.getTextOfLatestToast()?.toString())
        assertNull(HomeScreen.userConfig().userToken)
        // Logging in again with the same phone and password must fail, which shows the account is
        // gone on the server.
        Host.click(activity, "我已阅读并同意")
        Host.type(activity, 0, Session.PHONE)
        Host.type(activity, 1, Session.PASSWORD)
        Host.click(activity, "立  即  登  录")
        Host.idle(1500)
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast()?.toString())
    }

    @Test
    fun deleteAccountWithoutAnAnswerKeepsTheUserOnSettings() {
        val activity = settings()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        Host.click(activity, "注销账号")
        Host.click(activity, "确定")
        Host.idle(1000)
        // Some toast must appear, but its text is not checked.
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertTrue(Host.hasText(activity, "软件版本"))
        // The confirmation dialog has closed while the screen and the token both stay.
        assertFalse(Host.hasText(activity, "确定要注销当前账户吗"))
        assertNotNull(HomeScreen.userConfig().userToken)
    }

    @Test
    fun aboutUsRouteRenders() {
        Session.signedIn()
        // Opens HostActivity straight at the about_us route through a navigation deep-link intent.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("android-app://androidx.navigation/about_us"))
        val activity = Robolectric.buildActivity(HostActivity::class.java, link).setup().get()
        assertTrue(Host.waitFor(activity) { "关于我们" in Host.viewTexts(activity) })
    }

    /**
     * The location plugin whose GPS listeners the log-out test counts, fetched through its Hilt
     * entry point.
     */
    private fun location(): GeoLocationPlugin = EntryPointAccessors.fromApplication(
        RuntimeEnvironment.getApplication(), GeoLocationPlugin.EntryPointProvider::class.java
    ).provideAMapLocationPlugin()
}
