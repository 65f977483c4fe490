package com.ralmetix.syt.sign

import com.ralmetix.syt.AppTest
import com.ralmetix.syt.Session
import com.ralmetix.syt.launch.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RetrievePasswordTest : AppTest() {
    @Test
    fun sendsTheSmsCodeWithCountdownAndResetSendsNothing() {
        val activity = Host.boot()
        Host.click(activity, "同意并允许")
        Host.click(activity, "忘记密码")
        assertTrue(Host.waitFor(activity) { Host.hasText(activity, "重 置 密 码") })

        Host.type(activity, 0, Session.PHONE)
        Host.click(activity, "获取验证码")
        assertTrue(Host.waitFor(activity) { Host.hasText(activity, "重新获取(") })
        val code = Host.server.smsCode(Session.PHONE)!!

        Host.type(activity, 1, code)
        Host.type(activity, 2, "new-password")
        Host.click(activity, "重 置 密 码")
        Host.idle(1000)
        // the API has no reset endpoint: the page stays and the code is still unused on the server
        assertTrue(Host.hasText(activity, "重 置 密 码"))
        assertEquals(code, Host.server.smsCode(Session.PHONE))
    }
}
