/*
 * Signs in, then stores record rows that point to photo files in the cache directory, with
 * creation times on either side of 72 hours. It runs the app's cache clean-up and checks the
 * results. Photos of records older than 72 hours are deleted and their paths cleared. A newer
 * record keeps both its file and its path.
 */
package com.ralmetix.syt.background

import com.ralmetix.syt.AppTest
import com.ralmetix.syt.Session
import com.ralmetix.syt.core.app.ShunYunTongApplication
import com.ralmetix.syt.data.obx.query.record.ExcavatorTimeRecordInfoQuery
import com.ralmetix.syt.data.obx.query.record.PetroleumRecordInfoQuery
import com.ralmetix.syt.data.obx.query.record.getDataRecordQuery
import com.ralmetix.syt.data.obx.table.record.ExcavatorTimeRecordInfo
import com.ralmetix.syt.data.obx.table.record.PetroleumRecordInfo
import com.ralmetix.syt.launch.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File

class CacheCleanupTest : AppTest() {
    @Test
    fun theCleanUpAtStartDeletesThePhotosOfRecordsOlderThan72Hours() {
        val activity = Session.signedIn()
        val app = RuntimeEnvironment.getApplication() as ShunYunTongApplication
        // One hour in milliseconds.
        val hour = 3_600_000L
        // Every photo is a small three-byte file. Only its existence matters to the test.
        fun photo(name: String) = File(app.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val times = getDataRecordQuery(app, ExcavatorTimeRecordInfoQuery::class)
        val fuel = getDataRecordQuery(app, PetroleumRecordInfoQuery::class)
        val now = System.currentTimeMillis()
        // 73 hours is just past the 72-hour limit, so this photo must go.
        val old = times.addOrUpdate(ExcavatorTimeRecordInfo(imgPath = photo("old.jpg").path, createTime = now - 73 * hour))
        // 71 hours is just inside the limit, so this photo must stay.
        val recent = times.addOrUpdate(ExcavatorTimeRecordInfo(imgPath = photo("recent.jpg").path, createTime = now - 71 * hour))
        // The fuel record is 80 hours old and holds two photo paths, both of which must be
        // cleared.
        val oldFuel = fuel.addOrUpdate(PetroleumRecordInfo(operateStartImgPath = photo("start.jpg").path,
            operateEndImgPath = photo("end.jpg").path, createTime = now - 80 * hour))

        // the next start of the app runs the same clean-up
        app.cacheManager.clear()
        // The test waits for files from both record types to disappear, not just one.
        assertTrue(Host.waitFor(activity) { !File(app.cacheDir, "end.jpg").exists() && !File(app.cacheDir, "old.jpg").exists() })
        // The short idle lets the cleared paths reach the database after the files are gone.
        Host.idle(300)

        val store = app.objectBox
        // The path field becomes null as well, so no row points at a missing file.
        assertNull(store.boxFor(ExcavatorTimeRecordInfo::class).get(old).imgPath)
        // The recent row keeps its path unchanged.
        assertEquals(File(app.cacheDir, "recent.jpg").path, store.boxFor(ExcavatorTimeRecordInfo::class).get(recent).imgPath)
        assertTrue(File(app.cacheDir, "recent.jpg").exists())
        store.boxFor(PetroleumRecordInfo::class).get(oldFuel).let {
            assertNull(it.operateStartImgPath); assertNull(it.operateEndImgPath)
        }
        // The start photo is gone too, so both photos of a fuel record are removed.
        assertFalse(File(app.cacheDir, "start.jpg").exists())
    }
}
