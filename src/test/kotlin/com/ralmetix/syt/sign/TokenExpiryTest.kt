/*
 * Checks what happens when the server drops every session. expireAllTokens makes each authorised
 * request return HTTP 401. The config request from the excavator hub then raises the expiry alert.
 * Confirming the alert returns to Login, clears the saved token in UserGlobalConfig and stops
 * MuckCarsWorkDataService.
 */
package com.ralmetix.syt.sign

import com.ralmetix.syt.AppTest
import com.ralmetix.syt.Session
import com.ralmetix.syt.core.service.MuckCarsWorkDataService
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.launch.Host
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class TokenExpiryTest : AppTest() {
    @Test
    fun aRejectedTokenAlertsAndConfirmingClearsTheUserShowsLoginAndStopsUploads() {
        val activity = Session.signedIn()
        Host.server.expireAllTokens()
        Host.click(activity, "挖机") // the excavator hub asks for its config with the expired token
        assertTrue(Host.waitFor(activity) { Host.hasText(activity, "您的登录信息已过期，需要重新登录") })

        Host.click(activity, "好的，我知道了")
        assertTrue(Host.waitFor(activity) { Host.hasText(activity, "立  即  登  录") })
        val app = RuntimeEnvironment.getApplication()
        val user = EntryPointAccessors.fromApplication(app, UserGlobalConfig.EntryPointProvider::class.java).provideUserGlobalConfig()
        assertNull(user.userToken)
        // nextStoppedService gives the next service stop Robolectric recorded for the application,
        // so matching the class name shows that stopService was called for
        // MuckCarsWorkDataService.
        assertEquals(MuckCarsWorkDataService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
    }
}
