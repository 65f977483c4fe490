package com.ralmetix.syt.data.obx.query.record

import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.data.obx.table.base.IDataRecordInfo

/**
 * 数据记录表单查询语句
 *
 * @param T 指定泛型为 IDataRecordInfo 类型或者是其子类型
 * @property addOrUpdate 添加或更新
 * @property queryFirst 通过指定ID查询数据
 * @property queryLastOne 查询当前最后一条数据
 * @property queryAvailableUpload 查询当前可上传的数据
 * 优先级：未上传或失败的数据 -> 上报但无图片的数据
 * @property queryAllRecords 查询指定处理状态的数据
 * @property getUploadStatisticsInfo 获取当前上传数据的统计数量
 */
interface IDataRecordQuery<T : IDataRecordInfo> {
    /**
     * Returns the stored row id.
     */
    fun addOrUpdate(info: T): Long
    /**
     * A null id, or no logged-in user, yields null.
     */
    fun queryFirst(id: Long?): T?
    fun queryLastOne(): T?
    fun queryAvailableUpload(): T?
    fun queryAllRecords(state: DataUploadState? = null, page: Int, pageSize: Int = AppGlobalConfig.DefaultPageSize): Pair<Int, List<T>>?
    fun getUploadStatisticsInfo(onlyToday: Boolean = false): UploadStatisticsInfo?
    fun logicalDelete(id: Long): Long?
    fun logicalDelete(info: T): Long
    /**
     * Returns rows whose createTime is past the 72-hour cutoff and that have images.
     */
    fun queryAllOfHasImagesOver72Hours(): List<T>
}
