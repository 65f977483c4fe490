/*
 * Runs one background polling thread per service that uploads locally stored records one at a time
 * and writes each outcome back to the local store. On each pass the thread checks the network
 * against the user's Wi-Fi-only setting. runUploadRecordTask then takes one pending record from
 * dataQuery, sends the request the subclass builds for it, and saves a copy of the record with its
 * new state from updateRecordState. Subclasses supply the query, the request, the state copy and
 * the broadcast. isTaskRunning is the shared flag: onCreate and onStartCommand set it, and
 * onDestroy clears it to end the loop.
 */
package com.ralmetix.syt.core.service

import android.app.Service
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Binder
import android.os.IBinder
import com.ralmetix.syt.api.resp.ApiResponseInfo
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.DataUploadAction
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.obx.query.record.IDataRecordQuery
import com.ralmetix.syt.data.obx.table.base.IDataRecordInfo
import com.ralmetix.syt.utils.base.DateTimeUtils
import com.zenvotec.api.core.exception.HttpApiException
import com.zenvotec.api.utils.getNetworkAvailableInfo
import com.zenvotec.framework.utils.app.HiLogger
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import retrofit2.Call

/**
 * 数据上传基础 Service
 */
abstract class CommonDataService<E : IDataRecordInfo, T : IDataRecordQuery<E>> : Service() {

    /**
     * The worker thread reads this for the Wi-Fi rule and the token check, so it must be injected
     * before onCreate starts that thread.
     */
    @Inject
    lateinit var userGlobalConfig: UserGlobalConfig

    /**
     * This is the pause after each pass. At 3000 ms and at most one record per pass, ten pending
     * records take at least about 30 seconds to clear.
     */
    protected open val taskIntervalMilliseconds: Long = 3000

    /**
     * This is built on first use, which happens in runUploadRecordTask on the worker thread, not
     * the main thread.
     */
    private val dataQuery: T by lazy {
        createDataQuery()
    }

    abstract fun createDataQuery(): T

    // 通过变量控制 结束线程防止后台任务一直在死循环里面
    private val isTaskRunning = AtomicBoolean(false)

    override fun onCreate() {
        super.onCreate()
        startDataTransportTask()
    }

    /**
     * 启用后台数据上传任务
     */
    private fun startDataTransportTask() {
        // getAndSet lets only the first caller start the thread. Later calls from onCreate or
        // onStartCommand see true and only log.
        if (!isTaskRunning.getAndSet(true)) {
            Thread {
                while (isTaskRunning.get()) {
                    try {
                        val (isAvailable, type) = getNetworkAvailableInfo()
                        // 如果是只能Wifi上传则检查是否是Wifi连接
                        val isWifi = isAvailable && type == ConnectivityManager.TYPE_WIFI // 处于可用状态，且类型为WiFi
                        // Example: with the Wi-Fi-only setting on and only mobile data connected,
                        // isAvailable is true but isWifi is false, so the pass skips the upload
                        // and goes straight to the sleep.
                        val canUpload = if (userGlobalConfig.onlyWifiUploadRecords) isWifi else isAvailable
                        // 网络不满足条件时，等待下次任务开启
                        if (canUpload) {
                            // 执行对应模式下数据上传
                            if (runUploadRecordTask() is DataUploadAction.Failed) {
                                // A Failed result is announced only here. A Success result was
                                // already announced inside runUploadRecordTask.
                                notifyDataUploadStateChanged()
                            }
                        }
                        // The loop checks isTaskRunning again only after this sleep, so a pass
                        // already under way still finishes after onDestroy.
                        Thread.sleep(taskIntervalMilliseconds)
                    } catch (e: Exception) {
                        // Any exception is logged here, including one thrown out of
                        // runUploadRecordTask, and the loop goes on while the flag is set.
                        HiLogger.singleton().printStackTrace(e)
                    }
                }
            }.start()
        } else {
            HiLogger.singleton().info("数据上传任务已经在运行！")
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return MyBinder()
    }

    /**
     * @return 返回 DataUploadAction 代表当次任务所执行处理的结果
     */
    private fun runUploadRecordTask(): DataUploadAction {
        // 当前处于未登录状态，则不执行上传
        if (!userGlobalConfig.isUserTokenValid()) {
            // Without a valid token no record is read or changed, so pending records wait for a
            // later pass.
            return DataUploadAction.None
        }
        // 当前是否具有待上传的数据
        val uploadAvailableRecord = dataQuery.queryAvailableUpload()
            ?: return DataUploadAction.None
        // Only HttpApiException is caught here. Any other exception from execute or the store goes
        // to the loop's catch, and the record keeps its stored state.
        return try {
            // 调用数据上传接口
            createUploadRequest(uploadAvailableRecord).execute().run {
                if (!isSuccessful) {
                    throw HttpApiException(code(), message())
                }
                // A 2xx reply still fails unless its body is present and reports success. A
                // missing body gives the fallback code below.
                body()?.takeIf {
                    it.isSuccessful
                } ?: throw HttpApiException(
                        body()?.code ?: -100001,
                        body()?.message
                )
            }
            // 保存至本地成功状态
            dataQuery.addOrUpdate(
                updateRecordState(
                    uploadAvailableRecord,
                    DataUploadState.Success
                ).apply {
                    updateTime = DateTimeUtils.getCurrentTimeMillis()
                }
            )
            // A success is announced here, so the loop announces only a Failed result.
            notifyDataUploadStateChanged()
            DataUploadAction.Success
        } catch (e: HttpApiException) {
            HiLogger.singleton().printStackTrace(e)
            // 根据状态码保存至本地成功或失败状态
            dataQuery.addOrUpdate(
                updateRecordState(
                    uploadAvailableRecord, when (e.code) {
                        // Code 0 with a message that contains the fixed text checked here is
                        // stored as Success. Example: an HTTP 500 reply throws with code 500,
                        // which takes the else branch and is stored as Error.
                        0 -> if (e.message?.contains("该数据已上传") == true) {
                            DataUploadState.Success
                        } else {
                            DataUploadState.Error
                        }
                        else -> DataUploadState.Error
                    }
                ).apply {
                    updateTime = DateTimeUtils.getCurrentTimeMillis()
                }
            )
            DataUploadAction.Failed
        }
    }

    /**
     * 创建对应的数据上传任务
     */
    protected abstract fun createUploadRequest(recordData: E): Call<ApiResponseInfo<Any>>

    /**
     * 任务更新在本地数据库的值
     */
    protected abstract fun updateRecordState(recordData: E, state: DataUploadState): E

    /**
     * 通知后台数据上传状态改变
     */
    protected abstract fun notifyDataUploadStateChanged()

    /**
     * Every startService call lands here. The guarded start keeps repeated calls from creating a
     * second thread, and START_STICKY asks the system to recreate the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startDataTransportTask()
        return START_STICKY
    }

    /**
     * Clearing the flag lets the worker leave its loop. A request or sleep already in progress is
     * not interrupted.
     */
    override fun onDestroy() {
        isTaskRunning.set(false)
        super.onDestroy()
    }

    /**
     * onBind returns this, so a bound client can reach this service instance directly through
     * getService.
     */
    inner class MyBinder : Binder() {
        fun getService(): CommonDataService<E, T> {
            return this@CommonDataService
        }
    }

}
