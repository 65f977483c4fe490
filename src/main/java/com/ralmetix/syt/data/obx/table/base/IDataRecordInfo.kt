/*
 * Describes a stored data record: owner, timestamps, upload state, classification, and conversion
 * to named OkHttp request bodies, possibly null.
 */
package com.ralmetix.syt.data.obx.table.base

import com.ralmetix.syt.data.extra.DataRecordType
import com.ralmetix.syt.data.extra.DataReportAction
import com.ralmetix.syt.data.extra.DataReportType
import com.ralmetix.syt.data.extra.DataUploadState
import okhttp3.RequestBody

interface IDataRecordInfo {
    var id: Long?
    var userId: String?

    /**
     * 数据创建时间
     * */
    var createTime: Long?
    var updateTime: Long?

    /**
     * 数据上传状态
     * */
    var uploadState: DataUploadState

    /**
     * 数据类型
     */
    var dataType: DataRecordType
    var reportType: DataReportType
    var reportAction: DataReportAction

    /**
     * True only when the upload has succeeded and the report type is anything but None.
     */
    fun isReportDataType() = uploadState == DataUploadState.Success
            && reportType != DataReportType.None

    fun asHttpParams(): Map<String, RequestBody>?
}
