/*
 * Stores and reads excavator times records in ObjectBox for the logged-in user id from
 * UserGlobalConfig. Most reads return null when that id is null or empty, so null means "no user"
 * as well as "no row". Logical deletion writes through addOrUpdate, so a deleted record stays in
 * the box with isDelete set. Reads order by createTime descending, so "first" means newest.
 */
package com.ralmetix.syt.data.obx.query.record

import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.DataReportAction
import com.ralmetix.syt.data.extra.DataReportType
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.data.obx.ObjectBox
import com.ralmetix.syt.data.obx.table.record.ExcavatorTimesRecordInfo
import com.ralmetix.syt.data.obx.table.record.ExcavatorTimesRecordInfo_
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

/**
 * 查看ExcavatorTimesRecordInfo数据表单语句
 *
 */
@Singleton
class ExcavatorTimesRecordInfoQuery @Inject constructor(
    private val objectBox: ObjectBox,
    private val userGlobalConfig: UserGlobalConfig,
) : IDataRecordQuery<ExcavatorTimesRecordInfo> {

    /**
     * The box is resolved on first use, not at construction, so injecting this singleton does not
     * open the box.
     */
    private val mBox: Box<ExcavatorTimesRecordInfo> by lazy { objectBox.boxFor(ExcavatorTimesRecordInfo::class) }

    override fun addOrUpdate(info: ExcavatorTimesRecordInfo): Long {
        return mBox.put(info)
    }

    override fun queryFirst(id: Long?): ExcavatorTimesRecordInfo? {
        val userId = userGlobalConfig.userId
        // Only the record id is matched; the user id is checked for presence but is not part of
        // the condition.
        if (userId.isNullOrEmpty() || id == null) return null
        val query = mBox.query(ExcavatorTimesRecordInfo_.id.equal(id)).build()
        return query.findFirst()
    }

    override fun queryLastOne(): ExcavatorTimesRecordInfo? {
        val userId = userGlobalConfig.userId
        if (userId.isNullOrEmpty()) return null
        // With newest first, findFirst returns the latest record this user created.
        val query = mBox.query(ExcavatorTimesRecordInfo_.userId.equal(userId))
            .orderDesc(ExcavatorTimesRecordInfo_.createTime)
            .build()
        return query.findFirst()
    }

    override fun queryAvailableUpload(): ExcavatorTimesRecordInfo? {
        val userId = userGlobalConfig.userId
        if (userId.isNullOrEmpty()) return null
        // Each tier below adds its own state filter to this user-only base, so a record of another
        // user is never picked.
        var queryCondition = ExcavatorTimesRecordInfo_.userId.equal(userId)
        // 先查询 未上传
        var query = mBox.query(
            queryCondition.and(
                ExcavatorTimesRecordInfo_.uploadState.equal(DataUploadState.Wait.value)
            )
        ).orderDesc(ExcavatorTimesRecordInfo_.createTime).build()
        // Within a tier the newest match wins: two Wait records created at 100 and 200 give the
        // one at 200.
        var targetData = query.findFirst()
        query.close()
        // 在查询 失败
        if (targetData == null) {
            query = mBox.query(
                queryCondition.and(
                    ExcavatorTimesRecordInfo_.uploadState.equal(DataUploadState.Error.value)
                )
            ).orderDesc(ExcavatorTimesRecordInfo_.createTime).build()
            targetData = query.findFirst()
            query.close()
            // 最后查询 成功非Do状态 的产生的数据 是否存在没有上传图片
            if (targetData == null) {
                query = mBox.query(
                    queryCondition
                        .and(
                            ExcavatorTimesRecordInfo_.uploadState
                                .equal(DataUploadState.Success.value)
                        )
                        .and(
                            ExcavatorTimesRecordInfo_.reportType.notEqual(DataReportType.None.type)
                        )
                        .and(
                            ExcavatorTimesRecordInfo_.reportAction
                                .equal(DataReportAction.Local.type)
                        )
                ).orderDesc(ExcavatorTimesRecordInfo_.createTime).build()
                targetData = query.findFirst()
                query.close()
            }
        }
        return targetData
    }

    override fun queryAllRecords(
        state: DataUploadState?,
        page: Int,
        pageSize: Int
    ): Pair<Int, List<ExcavatorTimesRecordInfo>>? {
        val userId = userGlobalConfig.userId
        if (userId.isNullOrEmpty()) return null
        // A page below 1 becomes 1, and this page is returned with the rows.
        var page2 = page
        if (page2 <= 0) page2 = 1
        var queryCondition: QueryCondition<ExcavatorTimesRecordInfo> =
            ExcavatorTimesRecordInfo_.userId.equal(userId)
        // A null state adds no state filter, so records in every upload state are returned.
        state?.let {
            // 上传失败查询非成功的所有数据，即：错误、Do状态
            queryCondition = if (it == DataUploadState.Error) {
                queryCondition.and(
                    ExcavatorTimesRecordInfo_.uploadState.notEqual(DataUploadState.Success.value)
                )
            } else {
                queryCondition.and(
                    ExcavatorTimesRecordInfo_.uploadState.equal(it.value)
                )
            }
        }
        // Logically deleted records are left out of the list.
        val query = mBox.query(queryCondition.and(ExcavatorTimesRecordInfo_.isDelete.equal(false))).orderDesc(
            ExcavatorTimesRecordInfo_.createTime
        ).build()
        // The offset is (page - 1) * pageSize: page 3 with pageSize 20 skips 40 rows and returns
        // up to 20.
        return page2 to query.find(((page2 - 1) * pageSize).toLong(), pageSize.toLong())
    }

    override fun getUploadStatisticsInfo(onlyToday: Boolean): UploadStatisticsInfo? {
        val userId = userGlobalConfig.userId
        if (userId.isNullOrEmpty()) return null
        var queryCondition: QueryCondition<ExcavatorTimesRecordInfo> =
            ExcavatorTimesRecordInfo_.userId.equal(userId)
        if (onlyToday) {
            val timestampStart = DateTimeUtils.getMillisOfTodayStart()
            val timestampEnd = DateTimeUtils.getMillisOfTodayEnd()
            queryCondition = queryCondition.and(
                ExcavatorTimesRecordInfo_.createTime.between(timestampStart, timestampEnd)
            )
        }
        val query = mBox.query(queryCondition).build()
        // The counts are taken in memory over every matched row, and isDelete is not filtered. A
        // state other than Success or Error counts only toward total: 3 Success, 1 Error and 1
        // Wait give (5, 3, 1).
        val list = query.find()
        val total = list.size.toLong()
        val success = list.count {
            it.uploadState == DataUploadState.Success
        }.toLong()
        val error = list.count {
            it.uploadState == DataUploadState.Error
        }.toLong()
        return UploadStatisticsInfo(total, success, error)
    }

    override fun logicalDelete(id: Long): Long? {
        // The lookup goes through queryFirst, so null comes back both when no user is logged in
        // and when no row has this id.
        val data = queryFirst(id)
        if (data != null) return logicalDelete(data)
        return null
    }

    override fun logicalDelete(info: ExcavatorTimesRecordInfo): Long {
        // The copy keeps the id, so put overwrites the stored row unless the id is 0, and the id
        // is returned.
        val data = info.copy(isDelete = true)
        return addOrUpdate(data)
    }

    override fun queryAllOfHasImagesOver72Hours(): List<ExcavatorTimesRecordInfo> {
        // Not limited to the current user or to non-deleted rows: any record created before the
        // DateTimeUtils cutoff with a non-null imgPath matches.
        val query = mBox.query(
            ExcavatorTimesRecordInfo_.createTime
                .less(DateTimeUtils.getMillisOfOverToday72Hours())
                .and(
                    ExcavatorTimesRecordInfo_.imgPath.notNull()
                )
        ).build()
        return query.find()
    }

    /**
     * Lets code outside Hilt injection, such as getDataRecordQuery, get this singleton through
     * EntryPointAccessors.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EntryPointProvider {
        fun provideExcavatorTimesRecordInfoQuery(): ExcavatorTimesRecordInfoQuery
    }
}
