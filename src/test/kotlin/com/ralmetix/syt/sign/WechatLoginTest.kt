/*
 * Covers WeChat sign-in, where the test hands the app an authorization code through
 * Host.wechatAnswers. A code whose openid belongs to a seeded account opens Home at once. An
 * unseen code gets a fresh openid, so the app shows the bind page, where a phone, SMS code and
 * password create the account with that openid bound. After logout, the same code then signs in
 * without binding.
 */
package com.ralmetix.syt.sign

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.ralmetix.syt.AppTest
import com.ralmetix.syt.Session
import com.ralmetix.syt.home.HomeScreen
import com.ralmetix.syt.launch.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class WechatLoginTest : AppTest() {
    /** The WeChat icon under "微信登录": an image with no text, the lowest such tap target on Login. */
    private fun tapWechatIcon(activity: android.app.Activity) {
        // Keeps clickable nodes whose whole subtree has blank text and takes the one with the
        // largest top in root coordinates, the lowest on screen; maxBy throws if no node matches.
        val icon = Host.nodes(activity)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && Host.subtree(it).all { n -> Host.text(n).isBlank() } }
            .maxBy { it.boundsInRoot.top }
        // Runs the node's OnClick action directly rather than a touch; the !! assumes that the
        // action is set.
        icon.config[SemanticsActions.OnClick].action!!.invoke()
        Host.idle(300)
    }

    @Test
    fun aKnownWechatUserOpensHome() {
        val activity = Host.boot()
        Host.click(activity, "同意并允许")
        tapWechatIcon(activity)
        // the real SDK asks the device for the WeChat app, which this one lacks
        assertEquals("请安装微信后再使用微信登录", ShadowToast.getTextOfLatestToast()?.toString())

        // The assertion needs this code to lead to the openid of the Session.PHONE account, so
        // that ApiServer.wechatLogin answers with code 1 and a token.
        Host.wechatAnswers("WX-CODE-10001")
        assertTrue(Host.waitFor(activity) { Host.hasText(activity, "当前用户：${Session.PHONE}") })
    }

    @Test
    fun aNewWechatUserBindsAPhoneOnRegisterThenOpensHome() {
        val phone = "13900139002"
        val activity = Host.boot()
        Host.click(activity, "同意并允许")
        // No seeded account may hold this code's openid, so wechatLogin answers code 2 "请绑定账号",
        // which is what leads to the bind page.
        Host.wechatAnswers("WX-CODE-20002")
        assertTrue(Host.waitFor(activity) { Host.hasText(activity, "绑定并登录") })

        Host.type(activity, 0, phone)
        Host.click(activity, "获取验证码")
        // The SMS request runs asynchronously, so the test waits until the server has stored a
        // code before reading it.
        assertTrue(Host.waitFor(activity) { Host.server.smsCode(phone) != null })
        Host.type(activity, 1, Host.server.smsCode(phone)!!)
        Host.type(activity, 2, "bind123456")
        Host.click(activity, "绑定并登录")
        assertTrue(Host.waitFor(activity) { Host.hasText(activity, "当前用户：$phone") })
        // logged out, the same WeChat user now logs in without binding
        HomeScreen.tapIcon(activity, 0)
        Host.see(activity, "软件版本")
        Host.click(activity, "退    出")
        Host.click(activity, "好的")
        Host.see(activity, "立  即  登  录")
        // The same code maps to the same openid, which registering bound to this phone, so
        // wechatLogin now finds the account.
        Host.wechatAnswers("WX-CODE-20002")
        assertTrue(Host.waitFor(activity) { Host.hasText(activity, "当前用户：$phone") })
    }
}
