/*
 * Drives the 进油 page end to end through the Petroleum helpers. Text fields are typed by their
 * index on screen, and each photo goes through the shadow camera. After the save, the test reads
 * the record list in screen order, opens and closes the photo preview, and runs the upload service
 * against the fake server. It then switches the list's upload-state filter, and ends by logically
 * deleting the record through its query.
 */
package com.ralmetix.syt.petroleum

import com.ralmetix.syt.AppTest
import com.ralmetix.syt.data.obx.query.record.PetroleumRecordInfoQuery
import com.ralmetix.syt.launch.Host
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class PetroleumRecordsTest : AppTest() {

    /**
     * 进油 (no device, density instead of price) → 进油记录: its photos open in the preview; once the upload service
     * has sent it, it is listed under 上传成功 and no longer under 待上传.
     */
    @Test
    fun receiveFuelRecordIsPreviewedAndFiledByUploadState() {
        val activity = Petroleum.work("进油")
        Host.type(activity, 0, "0.84")                                             // 密度
        Petroleum.photograph(activity)
        // Fields 1 and 2 are the two volumes, and their difference of 2000 is divided by the
        // density to give the volume taken in.
        Host.type(activity, 1, "5000")
        Petroleum.photograph(activity)
        Host.type(activity, 2, "3000")
        Host.click(activity, "保存数据")
        Petroleum.seeTitle(activity, "进油记录")
        Host.see(activity, "进油量")
        val texts = Host.texts(activity)
        assertEquals("0.84", texts[texts.indexOf("密度") + 1])
        // With no device, the list shows "---" in place of a device number.
        assertEquals("---", texts[texts.indexOf("设备编号") + 1])
        assertEquals("2380.96", texts[texts.indexOf("进油量") + 1])              // 2000 / 0.84, to the hundredth

        // The ids of the current icons are kept so the preview's close icon can be found
        // afterwards as the one new id.
        val before = Petroleum.icons(activity).map { it.id }
        // Index 1 picks the second textless icon after 待上传, which is the second photo, so the
        // preview opens at 2/2.
        Petroleum.tapAfter(activity, "待上传", 1)                                   // the after-photo
        Petroleum.seeTitle(activity, "查看大图(2/2)")
        Petroleum.tap(Petroleum.icons(activity).first { it.id !in before })       // the preview's close icon
        check(Host.waitFor(activity) { Host.viewTexts(activity).none { it.startsWith("查看大图") } }) { "preview still open" }

        // Nothing is uploaded until the services run, so the test waits up to 15 s for a ylrecord
        // upload at the server.
        Host.runServices()
        check(Host.waitFor(activity, 15000) { Host.server.uploads("ylrecord").isNotEmpty() }) { "nothing uploaded" }
        Host.click(activity, "上传成功")
        Host.see(activity, "进油量")
        assertTrue(Host.texts(activity).contains("上传成功"))
        // The 状态 row of the listed record reads 上传成功.
        assertEquals("上传成功", Host.texts(activity).let { it[it.indexOf("状态") + 1] })
        Host.click(activity, "待上传")
        // Under 待上传 the list is empty and shows its empty text.
        Host.see(activity, "这里什么都没有")
        assertFalse(Host.hasText(activity, "进油量"))
        // a logically deleted record leaves the list
        val records = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), PetroleumRecordInfoQuery.EntryPointProvider::class.java)
            .providePetroleumRecordInfoQuery()
        records.logicalDelete(records.queryLastOne()!!)
        // page 1 is read from the second part of the returned pair, which must not be null.
        assertTrue(records.queryAllRecords(page = 1)!!.second.isEmpty())
    }
}
