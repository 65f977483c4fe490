package com.ralmetix.syt.petroleum

import android.app.Activity
import android.graphics.Bitmap
import android.provider.MediaStore
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.ralmetix.syt.HostActivity
import com.ralmetix.syt.Session
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.launch.Host
import dagger.hilt.android.EntryPointAccessors
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Base64

/** Reaching the petroleum pages from the program's start: Home → 油料, with the project's `ylpz` config fetched on entry. */
object Petroleum {
    fun hub(): HostActivity {
        val activity = Session.signedIn()
        Host.click(activity, "油料")
        val config = EntryPointAccessors.fromApplication(activity, UserGlobalConfig.EntryPointProvider::class.java)
            .provideUserGlobalConfig()
        check(Host.waitFor(activity) { config.petroleumUpdateTime != 0L && Host.hasText(activity, "进油记录") }) {
            "no hub: ${Host.texts(activity)}"
        }
        return activity
    }

    /** Hub → 加油 or 进油; the user allows the location the page asks for, and GPS reports a fix. */
    fun work(module: String): HostActivity {
        val activity = hub()
        Host.click(activity, module)
        Host.see(activity, "保存数据")
        Host.click(activity, "去打开")
        Host.locate(30.66, 104.07)
        return activity
    }

    fun seeTitle(activity: Activity, title: String) =
        check(Host.waitFor(activity) { title in Host.viewTexts(activity) }) { "no title \"$title\": ${Host.viewTexts(activity)}" }

    /** Clickable nodes without text of their own (icons, photos), by semantics id. */
    fun icons(activity: Activity): List<SemanticsNode> = Host.nodes(activity)
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsActions.SetText) == null }
        .filter { n -> Host.text(n).isEmpty() && n.children.all { Host.text(it).isEmpty() } }

    fun tap(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        Host.idle(300)
    }

    /** Taps the [nth] clickable node without text of its own (an icon, a photo) that follows [label] on screen. */
    fun tapAfter(activity: Activity, label: String, nth: Int = 0) {
        val all = Host.nodes(activity)
        val from = all.indexOfFirst { Host.text(it) == label }.also { check(it >= 0) { "no \"$label\": ${Host.texts(activity)}" } }
        val icons = icons(activity).map { it.id }.toSet()
        tap(all.drop(from + 1).filter { it.id in icons }[nth])
    }

    /** What a device QR code holds: the JSON the app's own codes carry, Base64 twice over. */
    fun qr(json: String): String = Base64.getEncoder().encodeToString(Base64.getEncoder().encode(json.toByteArray()))

    /** One step's photo: the preview is opened, then the shutter pressed (the camera is [com.ralmetix.syt.launch.ShadowImageCapture]). */
    fun photograph(activity: Activity) {
        val retakes = Host.texts(activity).count { it == "点击即可重新拍照" }
        Host.click(activity, "开启预览")
        // until CameraX has bound, the shutter answers "相机还未准备好，请稍等..." and the user presses again
        check(Host.waitFor(activity, 15000) {
            Host.texts(activity).count { it == "点击即可重新拍照" } > retakes || run {
                if (Host.hasText(activity, "点击图标即可拍照")) Host.click(activity, "点击图标即可拍照")
                Host.idle(1300)
                false
            }
        }) { "no photo: ${Host.texts(activity)}; ${ShadowToast.getTextOfLatestToast()}" }
    }

    /** The system camera app the page started for an extra picture: it writes a photo to the URI it was given. */
    fun systemCameraTakes(activity: Activity): Uri {
        val started = shadowOf(activity).nextStartedActivityForResult ?: error("no camera app was started")
        check(started.intent.action == MediaStore.ACTION_IMAGE_CAPTURE) { "started ${started.intent}" }
        val uri = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // the FileProvider's <cache-path name="cache" path="."/>
        val file = File(activity.cacheDir, uri.path!!.removePrefix("/cache/"))
        file.outputStream().use { Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        Host.idle(500)
        return uri
    }
}
