/*
 * Plugs excavator counted-work records into the shared upload loop, in the same way as the
 * timed-work service. Records of the report type call dataReport with four of their fields, and
 * other records go through uploadExcavatorTimesWorkRecord. When a report record is stored as
 * Success, it is also given reportAction Remote.
 */
package com.ralmetix.syt.core.service

import com.ralmetix.syt.api.repo.AppApiRepo
import com.ralmetix.syt.api.resp.ApiResponseInfo
import com.ralmetix.syt.data.extra.DataReportAction
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.WorkModeType
import com.ralmetix.syt.data.obx.query.record.ExcavatorTimesRecordInfoQuery
import com.ralmetix.syt.data.obx.query.record.getDataRecordQuery
import com.ralmetix.syt.data.obx.table.record.ExcavatorTimesRecordInfo
import com.ralmetix.syt.ui.common.widget.BroadcastReceiverHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import retrofit2.Call

/**
 * 挖机计次作业数据上传 Service
 */
@AndroidEntryPoint
class ExcavatorTimesWorkDataService
    : Hilt_ExcavatorTimesWorkDataService<ExcavatorTimesRecordInfo, ExcavatorTimesRecordInfoQuery>() {

    @Inject
    lateinit var appApiRepo: AppApiRepo

    override fun createDataQuery(): ExcavatorTimesRecordInfoQuery {
        return getDataRecordQuery(this, ExcavatorTimesRecordInfoQuery::class)
    }

    override fun createUploadRequest(recordData: ExcavatorTimesRecordInfo): Call<ApiResponseInfo<Any>> {
        // The report check decides both which request is built here and, in updateRecordState,
        // whether reportAction changes.
        return if (recordData.isReportDataType()) {
            appApiRepo.dataReport(
                recordData.companyId, recordData.projectionId, recordData.reportType, recordData.createTime
            )
        } else {
            appApiRepo.uploadExcavatorTimesWorkRecord(recordData)
        }
    }

    override fun updateRecordState(
        recordData: ExcavatorTimesRecordInfo, state: DataUploadState
    ): ExcavatorTimesRecordInfo {
        // Both conditions must hold for reportAction to become Remote. For example, a report
        // record that gets an HTTP error is stored with Error and keeps its previous reportAction.
        return if (recordData.isReportDataType() && state == DataUploadState.Success) {
            recordData.copy(uploadState = state, reportAction = DataReportAction.Remote)
        } else {
            recordData.copy(uploadState = state)
        }
    }

    // The base class calls this after a stored success and after a failed pass, using the
    // Excavator mode that the other excavator services also use.
    override fun notifyDataUploadStateChanged() {
        BroadcastReceiverHandler.sendDataUploadChanged(this, WorkModeType.Excavator)
    }

}
