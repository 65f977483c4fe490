package com.ralmetix.syt.launch

import com.ralmetix.syt.HostActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start on this machine: Robolectric plays the device, creating ShunYunTongApplication and
 * HostActivity from the manifest as Android would, with the stubs/ API server on 127.0.0.1. Prints the texts
 * on the screen and saves a screenshot to target/screen.png. `-Dsyt.taps=a,b` taps those texts in turn first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun start() {
        Host.server
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        Host.idle(1500)
        System.getProperty("syt.taps").orEmpty().split(',').filter { it.isNotBlank() }.forEach {
            Host.click(activity, it.trim())
            Host.idle(1500)
        }
        println("== on the screen ==")
        Host.texts(activity).forEach { println("  $it") }
        val shot = File(System.getProperty("syt.shot", "target/screen.png"))
        Host.screenshot(activity, shot)
        println("== screenshot: ${shot.absolutePath}")
    }
}
