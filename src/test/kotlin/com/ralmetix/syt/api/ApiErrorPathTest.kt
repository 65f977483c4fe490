/*
 * Signs in, then calls the app's repository directly and checks the ApiCallback each call
 * produces. A successful list, a refusal carrying the server's message, and a 401 that broadcasts
 * ACTION_TOKEN_INVALID are each checked in turn.
 */
package com.ralmetix.syt.api

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.ralmetix.syt.AppTest
import com.ralmetix.syt.Session
import com.ralmetix.syt.api.repo.AppApiRepo
import com.ralmetix.syt.data.bean.ProjectionInfo
import com.ralmetix.syt.launch.Host
import com.zenvotec.api.resp.ApiCallback
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The app's own request path (AppApiRepo → ApiManager → interceptors → stubs/ server → ApiCallback). */
class ApiErrorPathTest : AppTest() {
    @Test
    fun aRefusalReachesTheCallerWithTheServersMessageAndA401SendsTokenInvalid() {
        val activity = Session.signedIn()
        val app = RuntimeEnvironment.getApplication()
        // The repository comes through its Hilt entry point, which is the same graph the running
        // app uses.
        val repo = EntryPointAccessors.fromApplication(app, AppApiRepo.EntryPointProvider::class.java).provideAppApiRepo()
        // An empty ViewModel serves as the owner argument the repository methods require.
        val owner = object : ViewModel() {}
        var answer: ApiCallback<*>? = null

        // The callback only records the answer. The test then waits on the activity until it
        // arrives.
        repo.getProjectionList(owner) { answer = it }
        assertTrue(Host.waitFor(activity) { answer != null })
        // A success carries a list whose first ProjectionInfo is the seeded project.
        assertEquals("示例一号土方工程", ((answer as ApiCallback.Success<*>).dataResult as List<*>).filterIsInstance<ProjectionInfo>().first().name)

        answer = null
        // Project 999 does not exist on the server, so this request is refused.
        repo.setCurrentProjection(owner, 999L) { answer = it }
        assertTrue(Host.waitFor(activity) { answer != null })
        // The comparison uses equality, so the error code must be 0 and the message must be the
        // server's text exactly.
        assertEquals(ApiCallback.Error(0, "项目不存在"), answer)

        var invalid = 0
        // The receiver counts every token-invalid broadcast. It is registered as not exported
        // because the app sends the broadcast to itself.
        ContextCompat.registerReceiver(app, object : BroadcastReceiver() {
            override fun onReceive(c: Context?, i: Intent?) { invalid++ }
        }, IntentFilter("ACTION_TOKEN_INVALID"), ContextCompat.RECEIVER_NOT_EXPORTED)
        // Every token is now rejected, so the next authenticated call gets a 401.
        Host.server.expireAllTokens()
        answer = null
        repo.getUserInfo(owner) { answer = it }
        // The test waits for both the callback and the broadcast, since they can arrive in either
        // order.
        assertTrue(Host.waitFor(activity) { answer != null && invalid > 0 })
        assertTrue("$answer", answer is ApiCallback.Error)
        // One refused request must produce exactly one broadcast.
        assertEquals(1, invalid)
    }
}
