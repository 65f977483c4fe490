package com.ralmetix.syt.muckcars

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.ralmetix.syt.HostActivity
import com.ralmetix.syt.Session
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.obx.table.record.MuckCarsCheckInRecordInfo
import com.ralmetix.syt.data.obx.table.record.MuckCarsRecordInfo
import com.ralmetix.syt.launch.Host
import dagger.hilt.android.EntryPointAccessors
import io.objectbox.BoxStore
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.util.Base64

/** Reaching the muck-car pages from the program's start (Home → 渣车) and what the tests read back. */
object MuckCars {
    /** Home → 渣车, with the project's car config (`zcpz`) fetched on entry. */
    fun hub(): HostActivity {
        val activity = Session.signedIn()
        Host.click(activity, "渣车")
        check(Host.waitFor(activity) { Host.hasText(activity, "申请模式1") && config.muckCarsConfig != null }) { "no hub: ${Host.texts(activity)}" }
        return activity
    }

    /** Hub → a module; a first visit asks for the location, which the user allows; then the GPS has a fix. */
    fun open(module: String, shows: String): HostActivity {
        val activity = hub()
        Host.click(activity, module)
        Host.see(activity, shows)
        if (Host.hasText(activity, "去打开")) Host.click(activity, "去打开")
        Host.locate(30.6601, 104.0701)
        Host.idle(1500)                                     // the camera binds
        return activity
    }

    /** A QR code as the company prints it: its JSON, Base64-encoded twice. */
    fun qr(json: String): String = Base64.getEncoder().encodeToString(Base64.getEncoder().encode(json.toByteArray()))

    val toast: String? get() = ShadowToast.getTextOfLatestToast()?.toString()

    val config: UserGlobalConfig
        get() = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), UserGlobalConfig.EntryPointProvider::class.java)
            .provideUserGlobalConfig()

    val workRecords: List<MuckCarsRecordInfo> get() = BoxStore.getDefault().boxFor(MuckCarsRecordInfo::class.java).all
    val checkInRecords: List<MuckCarsCheckInRecordInfo> get() = BoxStore.getDefault().boxFor(MuckCarsCheckInRecordInfo::class.java).all

    /** Taps the [nth] clickable node holding [label] (the hub shows 查询记录 twice). */
    fun tapNth(activity: Activity, label: String, nth: Int) {
        Host.nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && Host.subtree(it).any { n -> Host.text(n) == label } }[nth]
            .config[SemanticsActions.OnClick].action!!.invoke()
        Host.idle(200)
    }

    /** Drags the scrollable list that shows [holding] by [dy] pixels, as a finger would. */
    fun drag(activity: Activity, holding: String, dy: Float) {
        Host.nodes(activity).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null && Host.subtree(it).any { n -> Host.text(n) == holding } }
            .config[SemanticsActions.ScrollBy].action!!.invoke(0f, dy)
        Host.idle(1500)
    }

}
