/*
 * Plugs excavator report records into the shared upload loop. The base class takes one pending
 * record from the matching query and sends it through uploadExcavatorReportRecord. It then stores
 * a copy with the new upload state and broadcasts an Excavator-mode change.
 */
package com.ralmetix.syt.core.service

import com.ralmetix.syt.api.repo.AppApiRepo
import com.ralmetix.syt.api.resp.ApiResponseInfo
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.WorkModeType
import com.ralmetix.syt.data.obx.query.record.ExcavatorReportRecordInfoQuery
import com.ralmetix.syt.data.obx.query.record.getDataRecordQuery
import com.ralmetix.syt.data.obx.table.record.ExcavatorReportRecordInfo
import com.ralmetix.syt.ui.common.widget.BroadcastReceiverHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import retrofit2.Call

/**
 * 挖机报表数据上传 Service
 */
@AndroidEntryPoint
class ExcavatorReportDataService : Hilt_ExcavatorReportDataService<ExcavatorReportRecordInfo, ExcavatorReportRecordInfoQuery>() {

    @Inject
    lateinit var appApiRepo: AppApiRepo

    override fun createDataQuery(): ExcavatorReportRecordInfoQuery {
        return getDataRecordQuery(this, ExcavatorReportRecordInfoQuery::class)
    }

    override fun createUploadRequest(recordData: ExcavatorReportRecordInfo): Call<ApiResponseInfo<Any>> {
        return appApiRepo.uploadExcavatorReportRecord(recordData)
    }

    /**
     * This returns a copy with only uploadState changed. The base class then sets updateTime on
     * that copy and stores it.
     */
    override fun updateRecordState(
        recordData: ExcavatorReportRecordInfo, state: DataUploadState
    ): ExcavatorReportRecordInfo {
        return recordData.copy(uploadState = state)
    }

    /**
     * The base class calls this after a stored success and after each failed pass.
     */
    override fun notifyDataUploadStateChanged() {
        BroadcastReceiverHandler.sendDataUploadChanged(this, WorkModeType.Excavator)
    }

}
