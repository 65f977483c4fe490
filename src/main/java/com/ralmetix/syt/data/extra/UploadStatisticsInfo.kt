package com.ralmetix.syt.data.extra

/**
 * 上传统计信息
 *
 * @property totalCount Long? 总共数量
 * @property uploadSuccessCount Long? 上传成功数量
 * @property uploadFailedCount Long? 上传失败数量
 * @property uploadNotUploadCount Long? 未上传数量
 */
data class UploadStatisticsInfo(
    var totalCount: Long? = 0L,
    var uploadSuccessCount: Long? = null,
    var uploadFailedCount: Long? = null,
    // totalCount - uploadSuccessCount
    var uploadNotUploadCount: Long? = totalCount?.minus((uploadSuccessCount?: 0L)) ?: 0L
)
