package com.ralmetix.syt.launch

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start on this machine: Robolectric plays the device, creating ShunYunTongApplication and
 * HostActivity from the manifest as Android would, with the stubs/ API server on 127.0.0.1. Prints the texts
 * on the screen and saves a screenshot to target/screen.png. A person's steps can come first, separated by `;`
in `-Dsyt.steps`: `tap:TEXT` taps what shows TEXT, `type:N=VALUE` types into the Nth text field, `back` presses back,
 * `scan:TEXT` scans a QR code holding TEXT in the scanner the app opened, `scan` presses back in that scanner,
 * `wechat:CODE` is WeChat's answer after the user authorised the login, `sms:N=PHONE` types into the Nth text field
 * the SMS code the stub server last sent to PHONE, as the person reads it on the phone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class Launcher {
    @Test
    fun start() {
        val activity = Host.boot()
        System.getProperty("syt.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach {
            when {
                it.startsWith("tap:") -> Host.click(activity, it.removePrefix("tap:"))
                it.startsWith("type:") -> it.removePrefix("type:").split('=', limit = 2)
                    .let { (n, value) -> Host.type(activity, n.toInt(), value) }
                it.startsWith("wechat:") -> Host.wechatAnswers(it.removePrefix("wechat:"))
                it.startsWith("sms:") -> it.removePrefix("sms:").split('=', limit = 2)
                    .let { (n, phone) -> Host.type(activity, n.toInt(), Host.server.smsCode(phone)) }
                it.startsWith("scan") -> Host.scan(activity, it.removePrefix("scan").removePrefix(":").ifEmpty { null })
                it == "back" -> activity.onBackPressedDispatcher.onBackPressed()
            }
            Host.idle(1500)
        }
        println("== on the screen ==")
        Host.texts(activity).forEach { println("  $it") }
        val shot = File(System.getProperty("syt.shot", "target/screen.png"))
        Host.screenshot(activity, shot)
        println("== screenshot: ${shot.absolutePath}")
    }
}
