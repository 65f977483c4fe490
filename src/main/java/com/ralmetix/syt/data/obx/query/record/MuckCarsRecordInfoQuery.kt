/*
 * Manages MuckCarsRecordInfo rows in ObjectBox in the same way as the check-in records above.
 * Every user-scoped read first requires a non-empty account id from UserGlobalConfig. The one real
 * difference is upload selection: after Wait and Error rows, it falls back to Success rows that
 * still have a report type and the Local report action. Callers are expected to update a record's
 * state through addOrUpdate, so the next queryAvailableUpload call moves on to another row.
 * Deletion is logical only, and only queryAllRecords hides flagged rows.
 */
package com.ralmetix.syt.data.obx.query.record

import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.DataReportAction
import com.ralmetix.syt.data.extra.DataReportType
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.data.obx.ObjectBox
import com.ralmetix.syt.data.obx.table.record.MuckCarsRecordInfo
import com.ralmetix.syt.data.obx.table.record.MuckCarsRecordInfo_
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
 * A single shared instance, so the lazy box is resolved once for the whole process.
 */
@Singleton
class MuckCarsRecordInfoQuery @Inject constructor(
    private val objectBox: ObjectBox,
    private val userGlobalConfig: UserGlobalConfig,
) : IDataRecordQuery<MuckCarsRecordInfo> {

    /**
     * Created on first use rather than in the constructor, so injecting this class does not open
     * the box.
     */
    private val mBox: Box<MuckCarsRecordInfo> by lazy {
        objectBox.boxFor(MuckCarsRecordInfo::class)
    }

    /**
     * 新增或更新
     */
    override fun addOrUpdate(info: MuckCarsRecordInfo): Long {
        // Returns the stored id. An entity with id 0 gets a newly assigned id, and a nonzero id
        // replaces that row.
        return mBox.put(info)
    }

    /**
     * 查询指定的信息
     */
    override fun queryFirst(id: Long?): MuckCarsRecordInfo? {
        // Only the presence of a user is required. Matching is by id alone, without an account
        // condition.
        val userId = userGlobalConfig.userId
        return if (userId.isNullOrEmpty() || id == null) {
            null
        } else {
            mBox.query(
                //条件1：具体的记录
                MuckCarsRecordInfo_.id.equal(id)
            )
                .build().findFirst()
        }
    }

    /**
     * 查询最后一次的上报记录（不根据状态来查询）
     * 【查询条件】
     * 1. 关联的账户信息
     * 2. 按照创建时间倒序【createTime】去获取最新的一条
     */
    override fun queryLastOne(): MuckCarsRecordInfo? {
        // Looks at every state and also at deleted rows, and returns the row with the largest
        // createTime.
        val userId = userGlobalConfig.userId
        return if (userId.isNullOrEmpty()) {
            null
        } else {
            mBox.query(
                //条件1：当前账户的记录
                MuckCarsRecordInfo_.userId.equal(userId),
            )
                //根据创建时间倒序
                .orderDesc(MuckCarsRecordInfo_.createTime)
                .build()
                .findFirst()
        }
    }


    /**
     * 优先获取：待上传/上传失败
     * 如果均无，则获取：上传成功，等待返回链接的
     */
    override fun queryAvailableUpload(): MuckCarsRecordInfo? {
        // Tries up to three queries in order and stops at the first hit: newest Wait, then newest
        // Error, then newest Success row whose reportType is not None and whose reportAction
        // equals Local. Example: with no Wait or Error rows, a Success row with reportAction Local
        // is returned. isDelete is not checked in any pass.
        val userId = userGlobalConfig.userId
        return if (userId.isNullOrEmpty()) {
            null
        } else {
            //基本满足条件：关联账户的
            val baseCondition = MuckCarsRecordInfo_.userId.equal(userId)
            // Filled inside each use block; use closes the Query after findFirst.
            var result: MuckCarsRecordInfo? = null
            //优先待上传
            mBox.query(
                baseCondition.and(MuckCarsRecordInfo_.uploadState.equal(DataUploadState.Wait.value))
            )
                //根据创建时间倒序
                .orderDesc(MuckCarsRecordInfo_.createTime)
                .build()
                .use { result = it.findFirst() }
            //如果为空，则判断上传失败
            if (result == null) {
                mBox.query(
                    baseCondition.and(MuckCarsRecordInfo_.uploadState.equal(DataUploadState.Error.value))
                )
                    //根据创建时间倒序
                    .orderDesc(MuckCarsRecordInfo_.createTime)
                    .build()
                    .use { result = it.findFirst() }
                // Reached only when neither the Wait pass nor the Error pass found a row.
                if (result == null) {
                    //上传成功，待反馈路由
                    mBox.query(
                        baseCondition.and(MuckCarsRecordInfo_.uploadState.equal(DataUploadState.Success.value))
                            .and(MuckCarsRecordInfo_.reportType.notEqual(DataReportType.None.type))
                            .and(MuckCarsRecordInfo_.reportAction.equal(DataReportAction.Local.type))
                    )
                        //根据创建时间倒序
                        .orderDesc(MuckCarsRecordInfo_.createTime)
                        .build()
                        .use { result = it.findFirst() }
                }
            }
            result
        }
    }

    /**
     * 获取所有记录信息
     */
    override fun queryAllRecords(
        state: DataUploadState?,
        page: Int,
        pageSize: Int
    ): Pair<Int, List<MuckCarsRecordInfo>>? {
        // Returns null without a user. Otherwise it returns the page number actually used together
        // with that page's rows.
        val userId = userGlobalConfig.userId
        return if (userId.isNullOrEmpty()) {
            null
        } else {
            //页码不能小于1
            val inputPage = if (page > 0) page else 1
            var conditions: QueryCondition<MuckCarsRecordInfo> = MuckCarsRecordInfo_.userId.equal(userId)
            //是否按上传状态筛选
            state?.let {
                // A requested Error state widens to every state except Success. Any other state
                // must match exactly.
                val condition2 = when (state) {
                    //数据异常，传递异常范围值
                    DataUploadState.Error -> {
                        MuckCarsRecordInfo_.uploadState.notEqual(DataUploadState.Success.value)
                    }

                    else -> MuckCarsRecordInfo_.uploadState.equal(state.value)
                }
                conditions = conditions.and(condition2)
            }
            // Rows with isDelete true are excluded. Example: page 0 with pageSize 10 is treated as
            // page 1, giving offset 0 and limit 10.
            val result = mBox.query(
                conditions.and(MuckCarsRecordInfo_.isDelete.equal(false))
            )
                //根据创建时间倒序
                .orderDesc(MuckCarsRecordInfo_.createTime)
                .build()
                //分页查询
                .find(((inputPage - 1) * pageSize).toLong(), pageSize.toLong())
            //转变为对应的数据页码
            inputPage to result
        }
    }

    /**
     * 获取数据上传统计信息（总数、上传成功、上传失败）
     */
    override fun getUploadStatisticsInfo(onlyToday: Boolean): UploadStatisticsInfo? {
        // Deleted rows stay in all three counts. Rows in Wait or any other state add to the total
        // only.
        return userGlobalConfig.userId.let { id ->
            if (!id.isNullOrEmpty()) {
                var condition: QueryCondition<MuckCarsRecordInfo> =
                    //条件1：关联的账户
                    MuckCarsRecordInfo_.userId.equal(id)
                //是否仅查询当天数据
                if (onlyToday) {
                    // Both bounds are passed to between, which includes its end points.
                    val startTime = DateTimeUtils.getMillisOfTodayStart()
                    val endTime = DateTimeUtils.getMillisOfTodayEnd()
                    condition = condition.and(
                        //条件2：时间范围
                        MuckCarsRecordInfo_.createTime.between(startTime, endTime)
                    )
                }
                // The full result list is loaded, and the success and error counts are taken in
                // memory.
                val infoList = mBox.query(condition).build().find()
                //上传成功数量
                val successCount = infoList.count { it.uploadState == DataUploadState.Success }
                //上传失败数量
                val errorCount = infoList.count { it.uploadState == DataUploadState.Error }
                //总数量
                val totalCount = infoList.size
                return UploadStatisticsInfo(
                    totalCount.toLong(),
                    successCount.toLong(),
                    errorCount.toLong(),
                )
            }
            null
        }
    }

    /**
     * 逻辑删除（修改isDelete为true）
     */
    override fun logicalDelete(id: Long): Long? {
        // Returns null if no user is set or no row has this id. Otherwise it writes a copy with
        // isDelete true under the same id.
        queryFirst(id)?.let { data ->
            return mBox.put(data.copy(isDelete = true))
        }
        return null
    }

    /**
     * No user check and no lookup: the copy keeps the caller's id, so put overwrites that row. The
     * passed object itself is not changed.
     */
    override fun logicalDelete(info: MuckCarsRecordInfo): Long {
        return mBox.put(info.copy(isDelete = true))
    }

    /**
     * 获取创建时间超过72小时且带有图片的记录
     */
    override fun queryAllOfHasImagesOver72Hours(): MutableList<MuckCarsRecordInfo> {
        // Covers all accounts and deleted rows alike. createTime must be strictly below the
        // 72-hour cutoff, and imgPath must be non-null.
        return mBox.query(
            //条件1：创建时间在72小时以外
            MuckCarsRecordInfo_.createTime.less(
                DateTimeUtils.getMillisOfOverToday72Hours()
            )
                //条件2：有图片的记录
                .and(
                    MuckCarsRecordInfo_.imgPath.notNull()
                )
        ).build().find()
    }

    /**
     * Gives classes outside Hilt injection access to this singleton through the
     * SingletonComponent.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EntryPointProvider {
        fun provideMuckCarsRecordInfoQuery(): MuckCarsRecordInfoQuery
    }
}
