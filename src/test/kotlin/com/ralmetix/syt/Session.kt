package com.ralmetix.syt

import com.ralmetix.syt.launch.Host
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** What a person does to reach a logged-in Home from the program's start, against the stubs/ server's seed. */
object Session {
    const val PHONE = "13800138000"
    const val PASSWORD = "syt123456"

    fun signedIn(): HostActivity {
        val activity = Host.boot()
        Host.click(activity, "同意并允许")
        Host.type(activity, 0, PHONE)
        Host.type(activity, 1, PASSWORD)
        Host.click(activity, "立  即  登  录")
        check(Host.waitFor(activity) { Host.hasText(activity, "挖机") }) { "no Home: ${Host.texts(activity)}" }
        return activity
    }
}

/** A run of the program from its start under Robolectric, drawn as the start draws it; each test is a process of its own. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
abstract class AppTest {
    @After
    fun endProcess() = Host.end()
}
