/*
 * Tests the in-app web page opened from settings: the token header, the title taken from the page,
 * and back handling. The WebView's client callbacks are called by hand through the Robolectric
 * shadow. Back goes back in web history while the page has an earlier entry, and only then leaves
 * the page.
 */
package com.ralmetix.syt.home

import com.ralmetix.syt.AppTest
import com.ralmetix.syt.Session
import com.ralmetix.syt.launch.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class WebPageTest : AppTest() {
    @Test
    fun titleComesFromThePageAndBackWalksTheWebHistoryThenPops() {
        val activity = Session.signedIn()
        HomeScreen.tapIcon(activity, 0)
        Host.waitFor(activity) { Host.hasText(activity, "软件版本") }
        Host.click(activity, "用户协议")
        assertTrue(Host.waitFor(activity) { Host.webView(activity)?.let { shadowOf(it).lastLoadedUrl } != null })
        val webView = Host.webView(activity)!!
        val web = shadowOf(webView)
        assertEquals(mapOf("token" to HomeScreen.userConfig().userToken), web.lastAdditionalHttpHeaders)

        // the page loads, names itself and links on to a second page, as the WebView would report
        web.pushEntryToHistory("http://app.example/com/useright")
        // The shown title comes from onReceivedTitle, not from the link text.
        web.webChromeClient.onReceivedTitle(webView, "用户服务协议")
        web.pushEntryToHistory("http://app.example/com/useright#2")
        web.webViewClient.doUpdateVisitedHistory(webView, "http://app.example/com/useright#2", false)
        Host.idle(300)
        assertTrue("用户服务协议" in Host.viewTexts(activity))

        activity.onBackPressedDispatcher.onBackPressed()
        Host.idle(300)
        // One goBack call, with the page still showing because the web history had an earlier
        // entry.
        assertEquals(1, web.goBackInvocations)
        assertTrue("用户服务协议" in Host.viewTexts(activity))

        // Reports the return to the first URL, so the next back leaves the page without calling
        // goBack and the count stays 1.
        web.webViewClient.doUpdateVisitedHistory(webView, "http://app.example/com/useright", false)
        Host.idle(300)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(Host.waitFor(activity) { Host.hasText(activity, "软件版本") })
        assertEquals(1, web.goBackInvocations)
    }
}
