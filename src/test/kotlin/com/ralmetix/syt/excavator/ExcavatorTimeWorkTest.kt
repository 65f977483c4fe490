/*
 * Tests the timed-mode page. Starting the timer after picking "按时计费" and "沟槽开挖" saves a first
 * record. That record has saturationMode 0, the chosen payment and work, the plot, the location
 * and a photo. A manual "抓拍" while the timer runs saves a second record with saturationMode 1. The
 * second test changes the excavator config before entering the page, then waits for the run to end
 * by itself with a second record and "开始" shown again.
 */
package com.ralmetix.syt.excavator

import com.ralmetix.syt.AppTest
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.obx.query.record.ExcavatorTimeRecordInfoQuery
import com.ralmetix.syt.launch.Host
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File

class ExcavatorTimeWorkTest : AppTest() {
    private val records: ExcavatorTimeRecordInfoQuery
        get() = EntryPointAccessors.fromApplication(
            RuntimeEnvironment.getApplication(), ExcavatorTimeRecordInfoQuery.EntryPointProvider::class.java
        ).provideExcavatorTimeRecordInfoQuery()

    /**
     * Page 1 with 10 as the size argument, and null mapped to an empty list.
     */
    private fun saved() = records.queryAllRecords(null, 1, 10)?.second.orEmpty()

    @Test
    fun timerStartsWithAPhotoOfThePlotPaymentAndWorkAtTheCurrentPlace() {
        val activity = Excavator.open("计时模式", "抓拍")
        // Each picker opens when its current value is tapped, and the wanted option is tapped once
        // it shows.
        Host.click(activity, "按次计费")
        Host.see(activity, "按时计费")
        Host.click(activity, "按时计费")
        Host.click(activity, "挖土装车")
        Host.see(activity, "沟槽开挖")
        Host.click(activity, "沟槽开挖")

        Host.click(activity, "开始")
        assertTrue(Host.waitFor(activity) { saved().size == 1 })
        val record = saved().single()
        assertEquals(listOf(0, "按时计费", "沟槽开挖", "A区-1号地块", DataUploadState.Wait),
            listOf(record.saturationMode, record.paymentWay, record.workContent, record.landMassNo, record.uploadState))
        // Compared within 1e-6 because longitude is a floating value; !! fails the test if no fix
        // was stored.
        assertEquals(104.0648, record.longitude!!, 1e-6)
        assertTrue(File(record.imgPath!!).length() > 0)
        // the timer runs: the button counts the configured 90 s down instead of offering 开始
        assertTrue(Host.waitFor(activity) { !Host.hasText(activity, "开始") && Host.hasText(activity, "89") })

        // A shot taken while the countdown runs.
        Host.click(activity, "抓拍")
        assertTrue(Host.waitFor(activity) { saved().size == 2 })
        // maxBy on createTime picks the newer record, the in-run shot, whose saturationMode is 1,
        // while the start record kept 0.
        assertEquals(1, saved().maxBy { it.createTime!! }.saturationMode)
    }

    @Test
    fun whenTheTimerRunsOutItTakesThePictureAndStops() {
        val activity = Excavator.hub()
        val config = Excavator.config
        // Sets wjzd to 2 in a copy of the settings before the page opens, keeping the other
        // settings; the test then expects the run to end on its own within 8000 ms.
        config.excavatorConfig = config.excavatorConfig!!.run { copy(settings = settings!!.copy(wjzd = 2)) }
        Host.click(activity, "计时模式")
        Host.see(activity, "抓拍")
        // Taps "去打开" only when that prompt shows, so the test goes on either way.
        if (Host.hasText(activity, "去打开")) Host.click(activity, "去打开")

        Host.click(activity, "开始")
        assertTrue(Host.waitFor(activity) { saved().size == 1 })
        assertTrue(Host.waitFor(activity) { !Host.hasText(activity, "开始") })
        // The end of the run must both save the second record and bring back "开始".
        assertTrue(Host.waitFor(activity, 8000) { saved().size == 2 && Host.hasText(activity, "开始") })
        // Neither the start record nor the one taken when time runs out is marked with
        // saturationMode 1.
        assertTrue(saved().all { it.saturationMode == 0 })
    }
}
