package com.ralmetix.syt.excavator

import com.ralmetix.syt.HostActivity
import com.ralmetix.syt.Session
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.launch.Host
import dagger.hilt.android.EntryPointAccessors
import org.robolectric.RuntimeEnvironment

/** Reaching the excavator hub from the program's start: Home → 挖机, with the project's config fetched on entry. */
object Excavator {
    fun hub(): HostActivity {
        val activity = Session.signedIn()
        Host.click(activity, "挖机")
        check(Host.waitFor(activity) { Host.hasText(activity, "A区-1号地块") }) { "no hub: ${Host.texts(activity)}" }
        return activity
    }

    /** Hub → a module (计次模式, 计时模式, 码表申报, …), waiting for [shows]. */
    fun open(module: String, shows: String): HostActivity {
        val activity = hub()
        Host.click(activity, module)
        check(Host.waitFor(activity) { Host.hasText(activity, shows) }) { "no $module: ${Host.texts(activity)}" }
        // work pages ask once for location; the worker allows it, and the GPS reports while they are on the page
        if (Host.hasText(activity, "去打开")) Host.click(activity, "去打开")
        Host.locate(30.6586, 104.0648)
        return activity
    }

    val config: UserGlobalConfig
        get() = EntryPointAccessors.fromApplication(
            RuntimeEnvironment.getApplication(), UserGlobalConfig.EntryPointProvider::class.java
        ).provideUserGlobalConfig()
}
