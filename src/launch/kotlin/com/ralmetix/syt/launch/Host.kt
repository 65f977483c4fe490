package com.ralmetix.syt.launch

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.content.FileProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.ralmetix.syt.HostActivity
import com.ralmetix.syt.stubs.ApiServer
import io.objectbox.BoxStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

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
        locate(30.6586, 104.0648)
        return Robolectric.buildActivity(HostActivity::class.java).setup().get().also { idle(1500) }
    }

    /** The process ends: the store this run opened goes with it, so that the next run in this JVM starts anew. */
    fun end() {
        runCatching { BoxStore.getDefault().close() }
        BoxStore.clearDefaultStore()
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
        target.config[SemanticsActions.OnClick].action!!.invoke()
        idle(200)
    }

    /** Types [value] into the [index]th text field on screen. */
    fun type(activity: Activity, index: Int, value: String) {
        val fields = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle(100)
    }

    private fun subtree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::subtree)

    /** Draws the activity's window into a PNG. */
    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
