/*
 * Uploads stored muck-car work records through the generic upload service this class extends. It
 * supplies the query for these records, builds one Retrofit call per record, returns a copy of the
 * record with its new upload state, and broadcasts a change for the muck-car mode. Report-type
 * records take a separate path in both the request and the state update.
 */
package com.ralmetix.syt.core.service

import com.ralmetix.syt.api.repo.AppApiRepo
import com.ralmetix.syt.api.resp.ApiResponseInfo
import com.ralmetix.syt.data.extra.DataReportAction
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.WorkModeType
import com.ralmetix.syt.data.obx.query.record.MuckCarsRecordInfoQuery
import com.ralmetix.syt.data.obx.query.record.getDataRecordQuery
import com.ralmetix.syt.data.obx.table.record.MuckCarsRecordInfo
import com.ralmetix.syt.ui.common.widget.BroadcastReceiverHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import retrofit2.Call

/**
 * 拉土作业信息同步上传服务
 */
@AndroidEntryPoint
class MuckCarsWorkDataService : Hilt_MuckCarsWorkDataService<MuckCarsRecordInfo, MuckCarsRecordInfoQuery>() {

    /**
     * Set by Hilt when the service is injected. It is lateinit, so reading it before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appApiRepo: AppApiRepo

    override fun createDataQuery(): MuckCarsRecordInfoQuery {
        return getDataRecordQuery(this, MuckCarsRecordInfoQuery::class)
    }

    override fun createUploadRequest(recordData: MuckCarsRecordInfo): Call<ApiResponseInfo<Any>> {
        // A report-type record is sent through dataReport with only its company, projection,
        // report type and creation time. Any other record is sent whole as a work record.
        return if (recordData.isReportDataType()) {
            appApiRepo.dataReport(
                recordData.companyId,
                recordData.projectionId,
                recordData.reportType,
                recordData.createTime,
            )
        } else {
            appApiRepo.uploadMuckCarsWorkRecord(recordData)
        }
    }

    override fun updateRecordState(recordData: MuckCarsRecordInfo, state: DataUploadState): MuckCarsRecordInfo {
        // The report action changes only when a report-type record succeeds. For example, a report
        // record with state Success gets uploadState Success and reportAction Remote, while the
        // same record with a failed state keeps its old reportAction.
        return if (recordData.isReportDataType() && state == DataUploadState.Success) {
            recordData.copy(
                uploadState = state,
                reportAction = DataReportAction.Remote
            )
        } else {
            recordData.copy(
                uploadState = state,
            )
        }
    }

    override fun notifyDataUploadStateChanged() {
        // The WorkModeType tag lets receivers tell that muck-car data changed, not another mode's
        // data.
        BroadcastReceiverHandler.sendDataUploadChanged(this, WorkModeType.MuckCars)
    }

}
