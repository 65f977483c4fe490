package com.ralmetix.syt.petroleum

import com.ralmetix.syt.AppTest
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.PetroleumWorkType
import com.ralmetix.syt.data.obx.table.record.PetroleumRecordInfo
import com.ralmetix.syt.launch.Host
import dagger.hilt.android.EntryPointAccessors
import io.objectbox.BoxStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.io.File

class PetroleumWorkTest : AppTest() {

    /**
     * 加油: device scanned from its QR code, price, before/after photos and volumes, an extra photo from the system
     * camera → the record is kept for upload and shown in 加油记录. A missing volume stops the save with its message.
     */
    @Test
    fun refuelIsSavedAndShownInRecords() {
        val activity = Petroleum.work("加油")
        Host.see(activity, "SYT-YL-101")                                     // manager no. from the project
        Petroleum.tapAfter(activity, "设备号")                                       // the scan icon
        Host.scan(activity, Petroleum.qr("""{"code":"SYT-ZC-101","type":2}"""))
        Host.see(activity, "SYT-ZC-101")
        Host.type(activity, 1, "7.25")                                             // 单价

        Petroleum.photograph(activity)
        Host.click(activity, "保存数据")
        assertEquals("请输入加油前油量", ShadowToast.getTextOfLatestToast())
        Host.type(activity, 2, "100")
        Petroleum.photograph(activity)
        Host.type(activity, 3, "150")
        Petroleum.tapAfter(activity, "附加图片 (最多2张)")
        val extra = Petroleum.systemCameraTakes(activity)
        assertEquals("com.ralmetix.syt.fileprovider", extra.authority)

        Host.click(activity, "保存数据")
        assertEquals("数据记录成功，已在后台等待上传", ShadowToast.getTextOfLatestToast())
        Host.see(activity, "金额")
        val texts = Host.texts(activity)
        for ((title, value) in listOf("加油量" to "50.00", "金额" to "362.50", "设备编号" to "SYT-ZC-101", "状态" to "等待上传")) {
            assertEquals(title, value, texts[texts.indexOf(title) + 1])
        }

        val record = BoxStore.getDefault().boxFor(PetroleumRecordInfo::class.java).all.single()
        assertEquals(PetroleumWorkType.AddPetroleum, record.operatorType)
        assertEquals(2, record.deviceType)
        assertEquals("1号油罐", record.gasCan)
        assertEquals("104.07,30.66", record.operateStartCoordinate)
        assertEquals("104.07,30.66", record.operateEndCoordinate)
        assertTrue(File(record.extraImg1Path!!).exists())

        // with 起始油值 累积 (ylstart 2) the next refuel starts at this one's end volume
        val config = EntryPointAccessors.fromApplication(activity, UserGlobalConfig.EntryPointProvider::class.java).provideUserGlobalConfig()
        config.petroleumConfig = config.petroleumConfig!!.apply { settings!!.startVolumeType = 2 }
        activity.onBackPressedDispatcher.onBackPressed()
        Host.see(activity, "进油记录")
        Host.click(activity, "加油")
        assertTrue(Host.waitFor(activity) { Host.texts(activity).let { it[it.indexOf("油    值") + 1] == "150" } }) // 加油前's
    }
}
