/*
 * Tests the per-count page: the shutter, the Wi-Fi-only switch and the back-dated declaration
 * dialog. Compose nodes that no text identifies are found through semantics. The switch is found
 * by its ToggleableState, and the date wheel by its ScrollBy action together with a child whose
 * text looks like a date. Records are read back through the per-count query. The upload check runs
 * the services and then looks at what the stub server received under "wjzc".
 */
package com.ralmetix.syt.excavator

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.ralmetix.syt.AppTest
import com.ralmetix.syt.data.extra.DataRecordType
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.obx.query.record.ExcavatorTimesRecordInfoQuery
import com.ralmetix.syt.launch.Host
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

class ExcavatorTimesWorkTest : AppTest() {
    private val records: ExcavatorTimesRecordInfoQuery
        get() = EntryPointAccessors.fromApplication(
            RuntimeEnvironment.getApplication(), ExcavatorTimesRecordInfoQuery.EntryPointProvider::class.java
        ).provideExcavatorTimesRecordInfoQuery()

    @Test
    fun shutterSavesTheChosenTypesAndTheUploadRefreshesTheCounts() {
        val activity = Excavator.open("计次模式", "装车模式")
        // Picks "B", "III" and "重车"; the record stores the last of these as loadType 1.
        Host.click(activity, "B")
        Host.click(activity, "III")
        Host.click(activity, "重车")
        Host.click(activity, "拍照")

        assertTrue(Host.waitFor(activity) { records.queryLastOne() != null })
        val record = records.queryLastOne()!!
        assertEquals(listOf("B", "III", 1, "A区-1号地块", DataUploadState.Wait),
            listOf(record.truckNo, record.dustNo, record.loadType, record.landMassNo, record.uploadState))
        assertEquals(30.6586, record.latitude!!, 1e-6)
        assertTrue(File(record.imgPath!!).length() > 0)
        assertEquals("数据已经记录，将在后台上传", ShadowToast.getTextOfLatestToast()?.toString())
        Host.see(activity, "今日登记次数：1")

        // the upload service sends it and tells the page (ACTION_UPLOAD_STATE_CHANGED)
        Host.runServices()
        Host.see(activity, "上传成功 1")
        assertEquals(DataUploadState.Success, records.queryLastOne()!!.uploadState)
        // The upload sends the choices in a nested fields map, whose truck entry must be the "B"
        // picked above.
        assertTrue(Host.server.uploads("wjzc").any { (it["fields"] as Map<*, *>)["truck"] == "B" })
    }

    @Test
    fun wifiOnlySwitchIsKeptAndRecordsOpen() {
        val activity = Excavator.open("计次模式", "装车模式")
        // The switch has no text, so its OnClick semantics action is invoked directly; the 300 ms
        // idle lets the change reach the config.
        switch(activity).config[SemanticsActions.OnClick].action!!.invoke()
        Host.idle(300)
        assertTrue(Excavator.config.onlyWifiUploadRecords)

        Host.click(activity, "首页")
        Host.idle(1300)
        Host.click(activity, "计次模式")
        Host.see(activity, "装车模式")
        // After going home and coming back, the switch must read On, matching the config value set
        // above.
        assertEquals(ToggleableState.On, switch(activity).config.getOrNull(SemanticsProperties.ToggleableState))

        Host.click(activity, "查看")
        Host.see(activity, "待上传")
    }

    @Test
    fun declareDialogSavesABackDatedRecord() {
        val activity = Excavator.open("计次模式", "装车模式")
        Host.click(activity, "漏登记申报")
        Host.see(activity, "请选择时间")
        Host.click(activity, "请选择时间")
        Host.see(activity, "我选择好了")
        // the user turns the date wheel back one day
        val dateWheel = Host.nodes(activity).first { n ->
            n.config.getOrNull(SemanticsActions.ScrollBy) != null &&
                n.children.any { Regex("\\d{4}.\\d{2}.\\d{2}").containsMatchIn(Host.text(it)) }
        }
        // Scrolling the wheel by -80 on the y axis moves the date back one day, as the createTime
        // check below expects.
        dateWheel.config[SemanticsActions.ScrollBy].action!!.invoke(0f, -80f)
        Host.idle(800)
        Host.click(activity, "我选择好了")
        // Field 0 in the dialog takes the transport car number.
        Host.type(activity, 0, "粤A12345")
        Host.click(activity, "提  交")

        assertTrue(Host.waitFor(activity) { records.queryLastOne() != null })
        val record = records.queryLastOne()!!
        assertEquals(listOf("粤A12345", DataRecordType.Forgot, DataUploadState.Wait),
            listOf(record.transportCarNo, record.dataType, record.uploadState))
        // One day back puts createTime about 24 h ago, and the bound is 23 × 3 600 000 = 82 800
        // 000 ms.
        assertTrue(System.currentTimeMillis() - record.createTime!! > 23 * 3600_000L)
        // The dialog must be closed after the submit.
        assertTrue(Host.texts(activity).none { it.contains("请选择时间") })
    }

    /**
     * Picks the first node that has a ToggleableState, so any other toggle placed before the
     * switch would be picked instead.
     */
    private fun switch(activity: com.ralmetix.syt.HostActivity) =
        Host.nodes(activity).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
}
