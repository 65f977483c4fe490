/*
 * Runs registration end to end: request an SMS code, wait for the countdown label, submit a wrong
 * code and get the server's error, then submit the right code, which signs the new phone in on
 * Home. The code is read from the server's stored SMS codes rather than received.
 */
package com.ralmetix.syt.sign

import com.ralmetix.syt.AppTest
import com.ralmetix.syt.home.HomeScreen
import com.ralmetix.syt.launch.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class RegisterTest : AppTest() {
    @Test
    fun smsCodeWithCountdownThenRegisterOpensHomeAndAWrongCodeShowsTheServersMessage() {
        // This phone must not be a seeded account, because ApiServer.register refuses a known
        // phone without an openid.
        val phone = "13900139001"
        val activity = Host.boot()
        Host.click(activity, "同意并允许")
        Host.click(activity, "注册")
        assertTrue(Host.waitFor(activity) { Host.hasText(activity, "注  册") })

        Host.type(activity, 0, phone)
        Host.click(activity, "获取验证码")
        assertTrue(Host.waitFor(activity) { Host.hasText(activity, "重新获取(") })
        val code = Host.server.smsCode(phone)!!
        Host.type(activity, 2, "reg123456")

        // The wrong code is the real one plus one, wrapped modulo a million and padded to six
        // digits, so it always differs from the real code: "000123" gives "000124" and "999999"
        // gives "000000".
        Host.type(activity, 1, String.format("%06d", (code.toInt() + 1) % 1_000_000))
        Host.click(activity, "注  册")
        assertTrue(Host.waitFor(activity) { ShadowToast.getTextOfLatestToast()?.toString() == "短信验证码错误或已过期" })
        assertFalse(Host.hasText(activity, "挖机"))

        Host.type(activity, 1, code)
        Host.click(activity, "注  册")
        assertTrue(Host.waitFor(activity) { Host.hasText(activity, "当前用户：$phone") })

        // the sign-in pages left the back stack: a third press within the exit delay finds no Login under Home
        repeat(3) { activity.onBackPressedDispatcher.onBackPressed(); Host.idle(100) }
        assertFalse(Host.hasText(activity, "立  即  登  录"))
        assertEquals(0, HomeScreen.exitStatus { Host.idle(2000) })
    }
}
