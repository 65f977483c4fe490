/*
 * Plugs excavator timed-work records into the shared upload loop, with two kinds of record.
 * Report-type records go to the data report call and normal records go to the work-record upload.
 * The base loop stores the returned state for both. Only a report-type record that succeeds also
 * has its reportAction set to Remote.
 */
package com.ralmetix.syt.core.service

import com.ralmetix.syt.api.repo.AppApiRepo
import com.ralmetix.syt.api.resp.ApiResponseInfo
import com.ralmetix.syt.data.extra.DataReportAction
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.WorkModeType
import com.ralmetix.syt.data.obx.query.record.ExcavatorTimeRecordInfoQuery
import com.ralmetix.syt.data.obx.query.record.getDataRecordQuery
import com.ralmetix.syt.data.obx.table.record.ExcavatorTimeRecordInfo
import com.ralmetix.syt.ui.common.widget.BroadcastReceiverHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import retrofit2.Call

/**
 * 挖机计时作业数据上传 Service
 */
@AndroidEntryPoint
class ExcavatorTimeWorkDataService
    : Hilt_ExcavatorTimeWorkDataService<ExcavatorTimeRecordInfo, ExcavatorTimeRecordInfoQuery>() {

    @Inject
    lateinit var appApiRepo: AppApiRepo

    override fun createDataQuery(): ExcavatorTimeRecordInfoQuery {
        return getDataRecordQuery(this, ExcavatorTimeRecordInfoQuery::class)
    }

    override fun createUploadRequest(recordData: ExcavatorTimeRecordInfo): Call<ApiResponseInfo<Any>> {
        // Report-type records send only companyId, projectionId, reportType and createTime. Every
        // other record is sent whole.
        return if (recordData.isReportDataType()) {
            appApiRepo.dataReport(
                recordData.companyId, recordData.projectionId, recordData.reportType, recordData.createTime
            )
        } else {
            appApiRepo.uploadExcavatorTimeWorkRecord(recordData)
        }
    }

    override fun updateRecordState(
        recordData: ExcavatorTimeRecordInfo, state: DataUploadState
    ): ExcavatorTimeRecordInfo {
        // Only a report-type record with Success gets reportAction Remote. A failed report keeps
        // its previous reportAction and only takes the Error state.
        return if (recordData.isReportDataType() && state == DataUploadState.Success) {
            recordData.copy(uploadState = state, reportAction = DataReportAction.Remote)
        } else {
            recordData.copy(uploadState = state)
        }
    }

    // This uses the same Excavator mode as the other excavator services, so listeners cannot tell
    // which of them sent the broadcast.
    override fun notifyDataUploadStateChanged() {
        BroadcastReceiverHandler.sendDataUploadChanged(this, WorkModeType.Excavator)
    }

}
