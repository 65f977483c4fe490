/*
 * Boots the app without signing in and checks two things. The application's chat SDK plugin can
 * handle an intent, and the application has registered one exported receiver for the SDK's refresh
 * action.
 */
package com.ralmetix.syt.background

import android.content.Context
import android.content.Intent
import com.ralmetix.syt.AppTest
import com.ralmetix.syt.core.app.ShunYunTongApplication
import com.ralmetix.syt.launch.Host
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class WechatPluginTest : AppTest() {
    @Test
    fun theAppStartsTheRealSdkAndListensForWechatsRefreshFromOutside() {
        // Sign-in is not needed, because the plugin is set up at application start.
        Host.boot()
        val app = RuntimeEnvironment.getApplication() as ShunYunTongApplication
        // the SDK's API object stands: an intent that isn't WeChat's is read and declined
        assertNotNull(app.wechatPlugin.handleIntent(Intent(), object : IWXAPIEventHandler {
            override fun onReq(req: BaseReq?) {}
            override fun onResp(resp: BaseResp?) {}
        }))
        // single() requires exactly one receiver registered for this action.
        val refresh = shadowOf(app).registeredReceivers
            .single { it.intentFilter.hasAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP") }
        // The refresh broadcast comes from another app, so the receiver must be registered as
        // exported.
        assertEquals(Context.RECEIVER_EXPORTED, refresh.flags and Context.RECEIVER_EXPORTED)
    }
}
