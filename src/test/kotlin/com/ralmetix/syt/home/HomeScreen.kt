package com.ralmetix.syt.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.launch.Host
import com.ralmetix.syt.stubs.ApiServer
import dagger.hilt.android.EntryPointAccessors
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import java.security.Permission

/** What the tests of Home and its screens read and tap beyond texts. */
object HomeScreen {
    /** Taps the [index]th clickable on screen that holds no text, from the top (Home: 0 = settings, 1 = project). */
    fun tapIcon(activity: Activity, index: Int) {
        val icons = Host.nodes(activity)
            .filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && Host.subtree(n).none { Host.text(it).isNotBlank() } }
            .sortedBy { it.boundsInRoot.top }
        icons[index].config[SemanticsActions.OnClick].action!!.invoke()
        Host.idle(300)
    }

    fun userConfig(): UserGlobalConfig = EntryPointAccessors.fromApplication(
        RuntimeEnvironment.getApplication(), UserGlobalConfig.EntryPointProvider::class.java
    ).provideUserGlobalConfig()

    /** Runs [block] against a server of its own, for runs that change the seed account (its project, its existence). */
    fun <T> ownServer(block: (ApiServer) -> T): T {
        Host.server
        val shared = System.getProperty("syt.api.url") to System.getProperty("syt.wx.url")
        val own = ApiServer.start(0)
        System.setProperty("syt.api.url", own.baseUrl())
        System.setProperty("syt.wx.url", own.baseUrl())
        try {
            return block(own)
        } finally {
            System.setProperty("syt.api.url", shared.first)
            System.setProperty("syt.wx.url", shared.second)
            own.stop()
        }
    }

    /** A call to [server] from elsewhere (another device of the same user); answers the HTTP status and body. */
    fun call(server: ApiServer, path: String, token: String?, form: Map<String, String>? = null): Pair<Int, String> {
        val request = Request.Builder().url(server.baseUrl() + path)
            .apply { token?.let { header("token", it) } }
            .apply { form?.let { f -> post(FormBody.Builder().apply { f.forEach { (k, v) -> add(k, v) } }.build()) } }
            .build()
        return OkHttpClient().newCall(request).execute().use { it.code to it.body!!.string() }
    }

    /** The status the process was ended with while [block] ran, or null; the JVM stays. */
    fun exitStatus(block: () -> Unit): Int? {
        var status: Int? = null
        val previous = System.getSecurityManager()
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(code: Int) {
                status = code
                throw SecurityException("exit($code)")
            }
        })
        try {
            runCatching(block)
            if (status == null) runCatching { Host.idle(300) }
        } finally {
            @Suppress("DEPRECATION")
            System.setSecurityManager(previous)
        }
        return status
    }
}
