/*
 * Saves excavator count records in the Wait state through the same query the page uses. It starts
 * the upload services and follows each record's uploadState against what the server received. Four
 * cases are covered: a normal upload with its photo, how server answers set the state, network and
 * Wi-Fi conditions, and an expired token stopping the services.
 */
package com.ralmetix.syt.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import com.ralmetix.syt.AppTest
import com.ralmetix.syt.Session
import com.ralmetix.syt.core.service.ExcavatorReportDataService
import com.ralmetix.syt.core.service.ExcavatorTimeWorkDataService
import com.ralmetix.syt.core.service.ExcavatorTimesWorkDataService
import com.ralmetix.syt.core.service.MuckCarsCheckInWOrkDataService
import com.ralmetix.syt.core.service.MuckCarsWorkDataService
import com.ralmetix.syt.core.service.PetroleumWorkDataService
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.DataReportAction
import com.ralmetix.syt.data.extra.DataReportType
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.obx.query.record.ExcavatorTimesRecordInfoQuery
import com.ralmetix.syt.data.obx.query.record.getDataRecordQuery
import com.ralmetix.syt.data.obx.table.record.ExcavatorTimesRecordInfo
import com.ralmetix.syt.launch.Host
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Records waiting for upload, saved as the excavator count page saves them (its query's addOrUpdate), and the six
 * upload services Home starts, against the stubs/ server.
 */
class DataUploadTest : AppTest() {
    /**
     * These are getters, so each access resolves again against the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val user get() = EntryPointAccessors.fromApplication(app, UserGlobalConfig.EntryPointProvider::class.java).provideUserGlobalConfig()
    private val records get() = getDataRecordQuery(app, ExcavatorTimesRecordInfoQuery::class)

    /** A count record of the seed project (cid 1, pid 101) made now; ctime goes to the server in seconds. */
    private fun save(ctime: Long, photo: File? = null, pid: Long = 101) = records.addOrUpdate(
        ExcavatorTimesRecordInfo(companyId = 1, projectionId = pid, imgPath = photo?.path, userId = user.userId,
            createTime = ctime, updateTime = ctime, uploadState = DataUploadState.Wait)
    )

    /**
     * Returns null when no row has that id.
     */
    private fun state(id: Long) = records.queryFirst(id)?.uploadState

    /**
     * Uploads are matched by ctime, which the server stores as whole seconds in a string. Example:
     * 12_345_678 ms matches "12345".
     */
    private fun sent(ctime: Long) = Host.server.uploads("wjzc").filter { (it["fields"] as Map<*, *>)["ctime"] == "${ctime / 1000}" }

    @Test
    fun homeStartsTheSixServicesWhichSendAWaitingRecordWithItsPhoto() {
        val activity = Session.signedIn()
        val changes = ArrayList<String?>()
        ContextCompat.registerReceiver(app, object : BroadcastReceiver() {
            override fun onReceive(c: Context?, i: Intent?) { changes += i?.getStringExtra("detect_type") }
        }, IntentFilter("ACTION_UPLOAD_STATE_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED)
        // A 256-byte photo makes a byte-for-byte comparison with the server's copy meaningful.
        val photo = File(app.cacheDir, "count.jpg").apply { writeBytes(ByteArray(256) { it.toByte() }) }
        val ctime = System.currentTimeMillis()
        val id = save(ctime, photo)

        // Home must have started exactly these six services, compared as a set of class names.
        assertEquals(
            listOf(ExcavatorReportDataService::class, ExcavatorTimeWorkDataService::class, ExcavatorTimesWorkDataService::class,
                MuckCarsCheckInWOrkDataService::class, MuckCarsWorkDataService::class, PetroleumWorkDataService::class)
                .map { it.java.name }.toSet(),
            Host.runServices(),
        )
        // Ten seconds leaves the services time to notice the record and upload it.
        assertTrue(Host.waitFor(activity, 10_000) { state(id) == DataUploadState.Success })
        // single() also proves the record was sent only once.
        val upload = sent(ctime).single()
        assertEquals("1", (upload["fields"] as Map<*, *>)["cid"])
        // The stored image must match the local file byte for byte.
        assertArrayEquals(photo.readBytes(), Host.server.image((upload["id"] as Number).toLong(), "img"))
        // An ACTION_UPLOAD_STATE_CHANGED broadcast must carry this detect_type once the upload is
        // done.
        assertTrue(Host.waitFor(activity) { "wjpz" in changes })
    }

    @Test
    fun theServersAnswersDecideTheRecordsState() {
        val activity = Session.signedIn()
        // A time one minute in the past keeps these records apart from anything else saved now.
        val t = System.currentTimeMillis() - 60_000
        // a record the server already holds: "该数据已上传" counts as sent
        val first = save(t)
        // The twin has the same ctime, so the server already holds it when it arrives.
        val twin = save(t)
        // an uploaded record the user declared wrong: it goes to /pro/mistake
        val declared = records.addOrUpdate(records.queryFirst(save(t - 5_000))!!.copy(
            uploadState = DataUploadState.Success, reportType = DataReportType.Error, reportAction = DataReportAction.Local))
        Host.runServices()
        // The report reaching the server flips reportAction from Local to Remote.
        assertTrue(Host.waitFor(activity, 15_000) { records.queryFirst(declared)?.reportAction == DataReportAction.Remote })
        assertEquals(DataUploadState.Success, state(first))
        assertEquals(DataUploadState.Success, state(twin))
        // Both records are Success, but only one upload was stored, so the twin was not stored a
        // second time.
        assertEquals(1, sent(t).size)
        // The report carries the record's ctime in seconds and reason 1.
        assertTrue(Host.server.dataReports().any { it["ctime"] == (t - 5_000) / 1000 && it["reason"] == 1 })

        // a record of a project the server doesn't know is refused
        val refused = save(t + 1_000, pid = 999)
        assertTrue(Host.waitFor(activity, 10_000) { state(refused) == DataUploadState.Error })
        // A refused record leaves nothing on the server.
        assertTrue(sent(t + 1_000).isEmpty())
    }

    @Test
    fun withoutNetworkOrWithoutTheChosenWifiNothingIsSent() {
        val activity = Session.signedIn()
        // null means no network at all.
        Host.network(null)
        val ctime = System.currentTimeMillis()
        val id = save(ctime)
        Host.runServices()
        // Four seconds of idling gives the services time to act. The record must still be waiting
        // after it.
        Host.idle(4_000)
        assertEquals(DataUploadState.Wait, state(id))
        assertTrue(sent(ctime).isEmpty())

        // Once the user restricts uploads to Wi-Fi, a mobile connection must still hold uploads
        // back.
        user.onlyWifiUploadRecords = true
        Host.network(NetworkCapabilities.TRANSPORT_CELLULAR)
        Host.idle(4_000)
        assertEquals(DataUploadState.Wait, state(id))
        assertTrue(sent(ctime).isEmpty())

        Host.network(NetworkCapabilities.TRANSPORT_WIFI)
        // Switching to Wi-Fi is enough to release the waiting record.
        assertTrue(Host.waitFor(activity, 10_000) { state(id) == DataUploadState.Success })
        assertEquals(1, sent(ctime).size)
    }

    @Test
    fun aRejectedTokenOnUploadStopsTheServices() {
        val activity = Session.signedIn()
        // Tokens expire before the record exists, so the first upload attempt is refused.
        Host.server.expireAllTokens()
        save(System.currentTimeMillis())
        assertEquals(6, Host.runServices().size)
        assertTrue(Host.waitFor(activity, 10_000) { Host.hasText(activity, "您的登录信息已过期，需要重新登录") })
        // After the expiry message no service is left running.
        assertEquals(emptySet<String>(), Host.runServices())
    }
}
