/*
 * Stores and reads excavator time records in an ObjectBox box, scoped by the user id held in
 * UserGlobalConfig. Most methods return null when that user id is null or empty, so a null result
 * can mean "no user" as well as "no record". Writes go through put, which inserts or overwrites by
 * entity id. Deletion is logical: a copy with isDelete set is put back. Upload picking, paging and
 * statistics filter on user id and uploadState and sort by createTime.
 */
package com.ralmetix.syt.data.obx.query.record

import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.DataReportAction
import com.ralmetix.syt.data.extra.DataReportType
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.data.obx.ObjectBox
import com.ralmetix.syt.data.obx.table.record.ExcavatorTimeRecordInfo
import com.ralmetix.syt.data.obx.table.record.ExcavatorTimeRecordInfo_
import com.ralmetix.syt.utils.base.DateTimeUtils
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.objectbox.Box
import io.objectbox.kotlin.equal
import io.objectbox.kotlin.notEqual
import io.objectbox.query.QueryCondition
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ExcavatorTimeRecordInfoQuery @Inject constructor(
    private val objectBox: ObjectBox,
    private val userGlobalConfig: UserGlobalConfig
) : IDataRecordQuery<ExcavatorTimeRecordInfo> {

    /**
     * Created on first use, so building this singleton does not touch the ObjectBox store.
     */
    private val mBox: Box<ExcavatorTimeRecordInfo> by lazy {
        objectBox.boxFor(ExcavatorTimeRecordInfo::class)
    }

    /**
     * 新增或更新
     */
    override fun addOrUpdate(info: ExcavatorTimeRecordInfo): Long {
        // Returns the stored id; an entity whose id is 0 gets a newly assigned id from ObjectBox.
        return mBox.put(info)
    }

    /**
     * 根据 ID 查询记录
     */
    override fun queryFirst(id: Long?): ExcavatorTimeRecordInfo? {
        val userId = userGlobalConfig.userId
        if (userId.isNullOrEmpty()) return null
        // A null id short-circuits to null without running a query; the filter itself matches on
        // id only.
        return if (id == null) null else mBox.query(
            ExcavatorTimeRecordInfo_.id equal id
        ).build().findFirst()
    }

    /**
     * 根据创建时间倒序查询最后一条记录
     */
    override fun queryLastOne(): ExcavatorTimeRecordInfo? {
        val userId = userGlobalConfig.userId
        if (userId.isNullOrEmpty()) return null
        // Newest record of the current user by createTime, with no isDelete filter.
        return mBox.query(
            ExcavatorTimeRecordInfo_.userId equal userId
        ).orderDesc(ExcavatorTimeRecordInfo_.createTime).build()
            .findFirst()

    }

    /**
     * 查询一条能可用上传的记录
     */
    override fun queryAvailableUpload(): ExcavatorTimeRecordInfo? {
        val userId = userGlobalConfig.userId
        if (userId.isNullOrEmpty()) return null
        val condition = ExcavatorTimeRecordInfo_.userId equal userId
        // Tries three queries in priority order, each closed by use: newest Wait record, else
        // newest Error record, else newest Success record whose reportType is not None and
        // reportAction is Local. For example, with no Wait records and two Error records, the
        // newer Error record is returned.
        return mBox.query(
            condition.and(ExcavatorTimeRecordInfo_.uploadState equal DataUploadState.Wait.value)
        ).orderDesc(ExcavatorTimeRecordInfo_.createTime).build()
            .use { it.findFirst() } ?: mBox.query(
            condition.and(
                ExcavatorTimeRecordInfo_.uploadState equal DataUploadState.Error.value
            )
        ).orderDesc(ExcavatorTimeRecordInfo_.createTime).build().use { it.findFirst() }
        ?: mBox.query(
            condition.and(
                ExcavatorTimeRecordInfo_.uploadState equal DataUploadState.Success.value
            ).and(
                ExcavatorTimeRecordInfo_.reportType notEqual DataReportType.None.type
            ).and(
                ExcavatorTimeRecordInfo_.reportAction equal DataReportAction.Local.type
            )
        ).orderDesc(ExcavatorTimeRecordInfo_.createTime).build().use { it.findFirst() }
    }

    /**
     * 根据上报状态查询多条上传记录
     */
    override fun queryAllRecords(
        state: DataUploadState?,
        page: Int,
        pageSize: Int
    ): Pair<Int, List<ExcavatorTimeRecordInfo>>? {
        val userId = userGlobalConfig.userId
        if (userId.isNullOrEmpty()) return null
        // Pages are 1-based and a page of 0 or below becomes 1. With page 3 and pageSize 20, find
        // skips 40 rows and returns up to 20. The normalised page is returned paired with the
        // list.
        val currentPage = if (page <= 0) 1 else page
        var condition: QueryCondition<ExcavatorTimeRecordInfo> =
            ExcavatorTimeRecordInfo_.userId equal userId
        state?.also {
            condition = condition.and(
                if (it == DataUploadState.Error) {
                    // Asking for Error selects everything not Success, so Wait records are
                    // included as well.
                    ExcavatorTimeRecordInfo_.uploadState notEqual DataUploadState.Success.value
                } else {
                    ExcavatorTimeRecordInfo_.uploadState equal it.value
                }
            )
        }
        // Logically deleted records are excluded from paging.
        return currentPage to mBox.query(condition.and(ExcavatorTimeRecordInfo_.isDelete equal false))
            .orderDesc(ExcavatorTimeRecordInfo_.createTime)
            .build().find(((currentPage - 1) * pageSize).toLong(), pageSize.toLong())
    }

    /**
     * 获取上传记录统计信息
     * @param onlyToday 是否只筛选今日数据
     * @param saturationMode 压实仪模式
     */
    fun getUploadStatisticsInfo(
        onlyToday: Boolean,
        saturationMode: Int
    ): UploadStatisticsInfo? {
        val userId = userGlobalConfig.userId
        if (userId.isNullOrEmpty()) return null
        val condition = ExcavatorTimeRecordInfo_.userId equal userId
        // With onlyToday, createTime must fall in the window between DateTimeUtils' start and end
        // of today.
        val condition1 = if (!onlyToday) {
            condition
        } else {
            val todayStart = DateTimeUtils.getMillisOfTodayStart()
            val todayEnd = DateTimeUtils.getMillisOfTodayEnd()
            condition.and(ExcavatorTimeRecordInfo_.createTime.between(todayStart, todayEnd))
        }
        val list = mBox.query(
            condition1.and(ExcavatorTimeRecordInfo_.saturationMode equal saturationMode)
        ).build().find()
        // The total counts every matched record, deleted ones included; states other than Success
        // and Error add only to the total.
        val totalCount = list.size.toLong()
        var successCount = 0L
        var errorCount = 0L
        list.forEach {
            when (it.uploadState) {
                DataUploadState.Success -> {
                    successCount++
                }

                DataUploadState.Error -> {
                    errorCount++
                }

                else -> {}
            }
        }

        return UploadStatisticsInfo(totalCount, successCount, errorCount)
    }

    /**
     * Same counting as the overload above, without the saturationMode filter.
     */
    override fun getUploadStatisticsInfo(onlyToday: Boolean): UploadStatisticsInfo? {
        val userId = userGlobalConfig.userId
        if (userId.isNullOrEmpty()) return null
        val condition = ExcavatorTimeRecordInfo_.userId equal userId
        val condition1 = if (!onlyToday) {
            condition
        } else {
            val todayStart = DateTimeUtils.getMillisOfTodayStart()
            val todayEnd = DateTimeUtils.getMillisOfTodayEnd()
            condition.and(ExcavatorTimeRecordInfo_.createTime.between(todayStart, todayEnd))
        }
        val list = mBox.query(condition1).build().find()
        val totalCount = list.size.toLong()
        val successCount = list.count {
            it.uploadState == DataUploadState.Success
        }.toLong()
        val errorCount = list.count {
            it.uploadState == DataUploadState.Error
        }.toLong()
        return UploadStatisticsInfo(totalCount, successCount, errorCount)
    }

    /**
     * 逻辑删除
     */
    override fun logicalDelete(id: Long): Long? {
        // Goes through queryFirst, so the result is null when there is no user or no matching
        // record. Otherwise the copy keeps the id, and put overwrites the stored row.
        val info = queryFirst(id)
        return info?.copy(isDelete = true)?.let {
            mBox.put(it)
        }
    }

    /**
     * Marks the passed record deleted without any user check and returns the id from put.
     */
    override fun logicalDelete(info: ExcavatorTimeRecordInfo): Long {
        val delInfo = info.copy(isDelete = true)
        return mBox.put(delInfo)
    }

    /**
     * Records created before the 72-hour cutoff that have an image path, across all users and
     * including deleted ones.
     */
    override fun queryAllOfHasImagesOver72Hours(): List<ExcavatorTimeRecordInfo> {
        return mBox.query(
            ExcavatorTimeRecordInfo_.createTime.less(DateTimeUtils.getMillisOfOverToday72Hours())
                .and(ExcavatorTimeRecordInfo_.imgPath.notNull())
        ).build().find()
    }

    /**
     * Hilt entry point that lets code outside constructor injection fetch this singleton from the
     * SingletonComponent.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EntryPointProvider {
        fun provideExcavatorTimeRecordInfoQuery(): ExcavatorTimeRecordInfoQuery
    }
}
