/*
 * Plugs muck car check-in records into the shared upload loop. Each pending record is sent whole
 * through uploadMuckCarsCheckInWorkRecord. A copy with the new upload state is stored, and a
 * MuckCars-mode change is broadcast.
 */
package com.ralmetix.syt.core.service

import com.ralmetix.syt.api.repo.AppApiRepo
import com.ralmetix.syt.api.resp.ApiResponseInfo
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.WorkModeType
import com.ralmetix.syt.data.obx.query.record.MuckCarsCheckInRecordInfoQuery
import com.ralmetix.syt.data.obx.query.record.getDataRecordQuery
import com.ralmetix.syt.data.obx.table.record.MuckCarsCheckInRecordInfo
import com.ralmetix.syt.ui.common.widget.BroadcastReceiverHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import retrofit2.Call

/**
 * 渣土车签到数据上传 Service
 */
@AndroidEntryPoint
class MuckCarsCheckInWOrkDataService : Hilt_MuckCarsCheckInWOrkDataService<MuckCarsCheckInRecordInfo, MuckCarsCheckInRecordInfoQuery>() {

    @Inject
    lateinit var appApiRepo: AppApiRepo

    override fun createDataQuery(): MuckCarsCheckInRecordInfoQuery {
        return getDataRecordQuery(this, MuckCarsCheckInRecordInfoQuery::class)
    }

    /**
     * There is no report-type branch here, unlike the excavator work services. Every record goes
     * to the same endpoint.
     */
    override fun createUploadRequest(recordData: MuckCarsCheckInRecordInfo): Call<ApiResponseInfo<Any>> {
        return appApiRepo.uploadMuckCarsCheckInWorkRecord(recordData)
    }

    /**
     * Only uploadState changes in the copy. The base class adds updateTime before it stores the
     * record.
     */
    override fun updateRecordState(
        recordData: MuckCarsCheckInRecordInfo, state: DataUploadState
    ): MuckCarsCheckInRecordInfo {
        return recordData.copy(uploadState = state)
    }

    /**
     * This is the only one of these services that broadcasts the MuckCars mode, so its listeners
     * are separate from the excavator ones.
     */
    override fun notifyDataUploadStateChanged() {
        BroadcastReceiverHandler.sendDataUploadChanged(this, WorkModeType.MuckCars)
    }

}
