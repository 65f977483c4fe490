/*
 * Uploads stored petroleum work records through the generic upload service this class extends. It
 * supplies the record query, sends each record as one Retrofit call, stores the new upload state
 * on a copy of the record, and broadcasts a change tagged with the petroleum mode. There is no
 * report-type branch here.
 */
package com.ralmetix.syt.core.service

import com.ralmetix.syt.api.repo.AppApiRepo
import com.ralmetix.syt.api.resp.ApiResponseInfo
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.WorkModeType
import com.ralmetix.syt.data.obx.query.record.PetroleumRecordInfoQuery
import com.ralmetix.syt.data.obx.query.record.getDataRecordQuery
import com.ralmetix.syt.data.obx.table.record.PetroleumRecordInfo
import com.ralmetix.syt.ui.common.widget.BroadcastReceiverHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import retrofit2.Call

/**
 * 石油作业信息同步上传服务
 */
@AndroidEntryPoint
class PetroleumWorkDataService : Hilt_PetroleumWorkDataService<PetroleumRecordInfo, PetroleumRecordInfoQuery>() {

    /**
     * Injected by Hilt. It is lateinit, so it cannot be used before injection has run.
     */
    @Inject
    lateinit var appApiRepo: AppApiRepo

    override fun createDataQuery(): PetroleumRecordInfoQuery {
        return getDataRecordQuery(this, PetroleumRecordInfoQuery::class)
    }

    override fun createUploadRequest(recordData: PetroleumRecordInfo): Call<ApiResponseInfo<Any>> {
        // The whole record is always sent, whatever its contents.
        return appApiRepo.uploadPetroleumWorkRecord(recordData)
    }

    override fun updateRecordState(recordData: PetroleumRecordInfo, state: DataUploadState): PetroleumRecordInfo {
        // Only uploadState differs in the returned copy. The record passed in is left as it was.
        return recordData.copy(uploadState = state)
    }

    override fun notifyDataUploadStateChanged() {
        BroadcastReceiverHandler.sendDataUploadChanged(this, WorkModeType.Petroleum)
    }

}
