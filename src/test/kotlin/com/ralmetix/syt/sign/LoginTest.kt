package com.ralmetix.syt.sign

import com.ralmetix.syt.AppTest
import com.ralmetix.syt.Session
import com.ralmetix.syt.launch.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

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
        Host.idle(1500)
        assertTrue(Host.hasText(activity, "立  即  登  录"))
        assertEquals("账号或密码错误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString())
    }
}
