/*
 * Walks the forgot-password flow for the seeded phone. It sends an SMS code, is refused for a code
 * one off, then resets with the right code and is back on Login with "密码已重置". It proves the change
 * by the old password failing and the new one reaching Home.
 */
package com.ralmetix.syt.sign

import com.ralmetix.syt.AppTest
import com.ralmetix.syt.Session
import com.ralmetix.syt.home.HomeScreen
import com.ralmetix.syt.launch.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class RetrievePasswordTest : AppTest() {
    @Test
    fun aRightSmsCodeSetsTheNewPasswordAndAWrongOneShowsTheServersMessage() = HomeScreen.ownServer { server ->
        val activity = Host.boot()
        Host.click(activity, "同意并允许")
        Host.click(activity, "忘记密码")
        Host.see(activity, "重 置 密 码")

        Host.type(activity, 0, Session.PHONE)
        Host.click(activity, "获取验证码")
        Host.see(activity, "重新获取(")
        val code = server.smsCode(Session.PHONE)!!
        Host.type(activity, 2, "new-password")
        // The same off-by-one trick as in registration: the real code plus one modulo a million,
        // six digits, never equal to the real code.
        Host.type(activity, 1, String.format("%06d", (code.toInt() + 1) % 1_000_000))
        Host.click(activity, "重 置 密 码")
        assertTrue(Host.waitFor(activity) { ShadowToast.getTextOfLatestToast()?.toString() == "短信验证码错误或已过期" })

        Host.type(activity, 1, code)
        Host.click(activity, "重 置 密 码")
        Host.see(activity, "立  即  登  录")
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast()?.toString())

        // ApiServer.resetPassword overwrote the account's password, so the seeded Session.PASSWORD
        // must now get "账号或密码错误".
        Host.type(activity, 0, Session.PHONE)
        Host.type(activity, 1, Session.PASSWORD)
        Host.click(activity, "立  即  登  录")
        assertTrue(Host.waitFor(activity) { ShadowToast.getTextOfLatestToast()?.toString() == "账号或密码错误" })
        Host.type(activity, 1, "new-password")
        Host.click(activity, "立  即  登  录")
        Host.see(activity, "当前用户：${Session.PHONE}")
    }
}
