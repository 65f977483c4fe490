/*
 * Checks the login page against the server. A right phone and password reach Home. A wrong
 * password keeps the user on Login and shows the server's message as a toast. The page checks the
 * phone itself and asks for the agreement before anything is sent. Each test starts through
 * Host.boot, taps "同意并允许" on the consent dialog, types into text fields by index (0 is the phone,
 * 1 is the password), and reads the outcome from visible text and Robolectric's latest toast.
 */
package com.ralmetix.syt.sign

import com.ralmetix.syt.AppTest
import com.ralmetix.syt.Session
import com.ralmetix.syt.launch.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {
    @Test
    fun phoneAndPasswordOpenHome() {
        val activity = Session.signedIn()
        assertTrue(Host.hasText(activity, "当前用户：${Session.PHONE}"))
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStays() {
        val activity = Host.boot()
        Host.click(activity, "同意并允许")
        Host.type(activity, 0, Session.PHONE)
        Host.type(activity, 1, "wrong-password")
        Host.click(activity, "立  即  登  录")
        // Gives the login request time to reach the server and its reply time to come back before
        // the checks run.
        Host.idle(1500)
        assertTrue(Host.hasText(activity, "立  即  登  录"))
        // ApiServer.login sends this msg for an unknown account or a wrong password, so seeing it
        // shows that the request went out and its msg was toasted.
        assertEquals("账号或密码错误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString())
    }

    @Test
    fun thePageChecksThePhoneBeforeSendingAndAnUntickedAgreementOpensTheConsentDialog() {
        val activity = Host.boot()
        Host.click(activity, "同意并允许")
        Host.type(activity, 1, Session.PASSWORD)
        Host.imeAction(activity, 1) // the login button stays disabled while the phone is empty: the keyboard's Done
        Host.idle(1000)
        assertEquals("请输入登录账号", ShadowToast.getTextOfLatestToast()?.toString())
        Host.type(activity, 0, "1380013800")
        Host.click(activity, "立  即  登  录")
        Host.idle(1000) // a request would have brought the server's "账号或密码错误"
        assertEquals("请输入正确的登录账号", ShadowToast.getTextOfLatestToast()?.toString())
        assertTrue(Host.hasText(activity, "立  即  登  录"))

        Host.type(activity, 0, Session.PHONE)
        Host.click(activity, "我已阅读并同意") // unticks the agreement
        Host.click(activity, "注册") // a visit to Register and back keeps it unticked
        assertTrue(Host.waitFor(activity) { Host.hasText(activity, "注  册") })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(Host.waitFor(activity) { Host.hasText(activity, "立  即  登  录") })
        Host.imeAction(activity, 1)
        assertTrue(Host.waitFor(activity) { Host.hasText(activity, "同意并允许") })
        assertEquals("您未同意《用户协议》和《隐私条款》", ShadowToast.getTextOfLatestToast()?.toString())
    }
}
