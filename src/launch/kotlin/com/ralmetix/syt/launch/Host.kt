package com.ralmetix.syt.launch

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.content.FileProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.FrameMetadata
import com.ralmetix.syt.HostActivity
import com.ralmetix.syt.stubs.ApiServer
import com.ralmetix.syt.ui.common.activity.SweepBarActivity
import io.objectbox.BoxStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor

/**
 * The host's part of a run under Robolectric (no device here): the stubs/ API server on 127.0.0.1 with the
 * app's base-URL settings pointed at it, the main looper turned while background work finishes, and what a
 * person does with the screen — read its texts, tap, type, take a screenshot — through Compose's semantics.
 */
object Host {
    val server: ApiServer by lazy {
        ApiServer.start(0).also {
            System.setProperty("syt.api.url", it.baseUrl())
            System.setProperty("syt.wx.url", it.baseUrl())
        }
    }

    /**
     * Plays the device and its user up to the launcher's tap: the app is created from the manifest, the device
     * is online on Wi-Fi, the user has allowed the permissions the app asks for, GPS has a fix; then
     * HostActivity starts.
     */
    fun boot(): HostActivity {
        server
        resumeUiDispatcher()
        val app = RuntimeEnvironment.getApplication()
        // Android creates the manifest's content providers as the app starts; Robolectric leaves that to the host
        // (a FileProvider answers from its manifest entry alone)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .map { Class.forName(it.name).asSubclass(ContentProvider::class.java) to it.authority }
            .filterNot { FileProvider::class.java.isAssignableFrom(it.first) }
            .forEach { (type, authority) -> Robolectric.setupContentProvider(type, authority) }
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES",
        )
        // the launcher icon the device shows for the app (Robolectric's package manager holds only what it is told)
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, app.getDrawable(app.applicationInfo.icon))
        locate(30.6586, 104.0648)
        return Robolectric.buildActivity(HostActivity::class.java).setup().also { controller = it }.get().also { idle(1500) }
    }

    private var controller: ActivityController<HostActivity>? = null

    /**
     * The device turns its display when HostActivity asks for landscape or portrait: the screen's qualifiers
     * change (width and height swap) and the activity hears of the new configuration as its manifest says.
     */
    private fun turnDisplay() {
        val c = controller ?: return
        val activity = c.get()
        val orientation = when (activity.requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> Configuration.ORIENTATION_LANDSCAPE
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> Configuration.ORIENTATION_PORTRAIT
            else -> return
        }
        if (activity.resources.configuration.orientation == orientation) return
        RuntimeEnvironment.setQualifiers(if (orientation == Configuration.ORIENTATION_LANDSCAPE) "+land" else "+port")
        c.configurationChange()
    }

    /**
     * Compose's UI dispatcher is one per thread, so it outlives a run here, unlike a process. A run that ends while
     * it waits for its own message in the main looper, which Robolectric clears between runs, would leave it
     * waiting for good: no later run's effects or snapshot changes would reach the screen. What it holds is run
     * now, as that message would have run it, which also lets it post again.
     */
    private fun resumeUiDispatcher() {
        val dispatcher = AndroidUiDispatcher.CurrentThread[ContinuationInterceptor] ?: return
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback")
            .apply { isAccessible = true }.get(dispatcher) as Choreographer.FrameCallback
        runCatching { callback.doFrame(TimeUnit.MILLISECONDS.toNanos(SystemClock.uptimeMillis())) }
    }

    /** The process ends: the store this run opened goes with it, so that the next run in this JVM starts anew. */
    fun end() {
        controller = null
        services.values.forEach { runCatching { it.destroy() } }
        services.clear()
        runCatching { BoxStore.getDefault().close() }
        BoxStore.clearDefaultStore()
    }

    private val services = LinkedHashMap<String, org.robolectric.android.controller.ServiceController<out android.app.Service>>()

    /**
     * Android's part for the services the app started and stopped since the last call: each started one is created
     * (once) and given its start command, each stopped one is destroyed. Answers the class names of those running.
     */
    fun runServices(): Set<String> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        generateSequence { app.nextStartedService }.forEach { intent ->
            val name = intent.component!!.className
            services.getOrPut(name) {
                Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service::class.java), intent).create()
            }.startCommand(0, 1)
        }
        generateSequence { app.nextStoppedService }.forEach { services.remove(it.component!!.className)?.destroy() }
        return services.keys.toSet()
    }

    /**
     * The device's link changes to [transport] (a NetworkCapabilities.TRANSPORT_* value; null = offline), and the
     * network callbacks registered with the system hear of it as Android tells them.
     */
    fun network(transport: Int?) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = cm.activeNetwork
        val caps = transport?.let { t ->
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addTransportType(t)
            }
        }
        // the callbacks hear of it here, once, rather than through the shadow's own capability notices
        shadowOf(cm).setNetworkCallbacksEnabled(false)
        shadowOf(cm).setNetworkCapabilities(network, caps)
        shadowOf(cm).setNetworkCallbacksEnabled(true)
        shadowOf(cm).networkCallbacks.forEach { if (caps == null) it.onLost(network!!) else it.onAvailable(network!!) }
        idle(100)
    }

    /** A GPS fix, as the device's receiver would report it. */
    fun locate(latitude: Double, longitude: Double) {
        val lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)!!
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(fix)
    }

    /** Turns the main looper for [millis] of wall time, so that network and database threads can post back. */
    fun idle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            turnDisplay()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    /** Turns the looper until [condition] holds or [millis] pass; answers whether it held. */
    fun waitFor(activity: Activity, millis: Long = 5000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            if (runCatching(condition).getOrDefault(false)) return true
            idle(50)
        }
        return condition()
    }

    fun root(activity: Activity): ViewRootForTest? = composeRoot(activity.window.decorView)

    private fun composeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    /** Every semantics node on screen, dialogs' windows included. */
    fun nodes(activity: Activity): List<SemanticsNode> {
        val roots = buildList {
            root(activity)?.let(::add)
            // Compose dialogs and popups live in windows of their own
            for (v in windowViews()) composeRoot(v)?.let { if (it !in this) add(it) }
        }
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        roots.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun windowViews(): List<View> = runCatching {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (field.get(instance) as List<View>).toList()
    }.getOrDefault(emptyList())

    fun text(n: SemanticsNode): String =
        (n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } ?: "") +
            (n.config.getOrNull(SemanticsProperties.EditableText)?.text ?: "")

    fun texts(activity: Activity): List<String> = nodes(activity).map(::text).filter { it.isNotBlank() }

    fun hasText(activity: Activity, part: String) = texts(activity).any { it.contains(part) }

    /** Taps the nearest clickable node that holds (or whose subtree holds) [label]. */
    fun click(activity: Activity, label: String) {
        val all = nodes(activity)
        val target = all.firstOrNull { text(it) == label && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: all.firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && subtree(n).any { text(it) == label } }
            ?: all.firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && subtree(n).any { text(it).contains(label) } }
            ?: error("nothing to tap holds \"$label\"; on screen: ${texts(activity)}")
        // a disabled control takes the tap and does nothing
        if (target.config.getOrNull(SemanticsProperties.Disabled) == null) target.config[SemanticsActions.OnClick].action!!.invoke()
        idle(200)
    }

    /** Waits for [part] on screen; fails with what the screen shows. */
    fun see(activity: Activity, part: String) =
        check(waitFor(activity) { hasText(activity, part) }) { "no \"$part\" on screen: ${texts(activity)}" }

    /** Texts shown by framework TextViews (the title bars' MarqueeTextView), which Compose's semantics don't hold. */
    fun viewTexts(activity: Activity): List<String> =
        views(activity.window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    fun webView(activity: Activity): WebView? = views(activity.window.decorView).filterIsInstance<WebView>().firstOrNull()

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Types [value] into the [index]th text field on screen. */
    fun type(activity: Activity, index: Int, value: String) {
        val fields = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle(100)
    }

    /** Presses the keyboard's action key (Next/Done) while the [index]th text field on screen has focus. */
    fun imeAction(activity: Activity, index: Int) {
        val fields = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[index].config[SemanticsActions.OnImeAction].action!!.invoke()
        idle(200)
    }

    /**
     * The WeChat app's answer after the user authorised the login with [authCode]: it opens the app's
     * `.wxapi.WXEntryActivity` with a SendAuth response, framed as the open SDK frames its messages.
     */
    fun wechatAnswers(authCode: String) {
        val content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        val version = com.tencent.mm.opensdk.constants.Build.SDK_INT
        val bundle = android.os.Bundle()
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp().apply { errCode = 0; code = authCode; state = "login_req" }.toBundle(bundle)
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), com.ralmetix.syt.wxapi.WXEntryActivity::class.java)
            .putExtras(bundle)
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", version)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, version, "com.tencent.mm"))
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        Robolectric.buildActivity(com.ralmetix.syt.wxapi.WXEntryActivity::class.java, intent).setup()
        idle(300)
    }

    /**
     * The user scans a QR code holding [text] (null: the user presses back instead). The SweepBarActivity the app
     * started for a result opens as Android opens it, from that intent, and adds its scan fragment; the camera and
     * the decoder are played: a frame's decoded text reaches the fragment as camera-scan's analyzer hands it on.
     * The scanner's own code sets its result and finishes, and the app receives that result.
     */
    fun scan(activity: Activity, text: String?) {
        val started = shadowOf(activity).nextStartedActivityForResult ?: error("no scanner was started")
        check(started.intent.component?.className == SweepBarActivity::class.java.name) { "started ${started.intent}" }
        val controller = Robolectric.buildActivity(SweepBarActivity::class.java, started.intent).setup()
        val scanner = controller.get()
        val tag = SweepBarActivity.SweepBarcodeFragment::class.java.simpleName
        check(waitFor(scanner) { scanner.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }) { "no scan fragment" }
        if (text == null) scanner.onBackPressedDispatcher.onBackPressed()
        else (scanner.supportFragmentManager.findFragmentByTag(tag) as SweepBarActivity.SweepBarcodeFragment).onScanResultCallback(
            AnalyzeResult(ByteArray(640 * 480 * 3 / 2), ImageFormat.NV21, FrameMetadata(640, 480, 0),
                Result(text, null, null, BarcodeFormat.QR_CODE)))
        check(scanner.isFinishing) { "the scanner is still open" }
        shadowOf(activity).receiveResult(started.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        controller.pause().stop().destroy()
        idle(500)
    }

    fun subtree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::subtree)

    /** Draws the activity's window into a PNG. */
    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
