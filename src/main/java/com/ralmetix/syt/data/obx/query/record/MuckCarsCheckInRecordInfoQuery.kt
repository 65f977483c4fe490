/*
 * Stores and reads MuckCarsCheckInRecordInfo rows in an ObjectBox box that is opened on first use.
 * Most reads are limited to the account id held in UserGlobalConfig. Each user-scoped method
 * returns null when that id is null or empty, so a user must be set before anything is read.
 * Nothing is removed here: deletion writes a copy with isDelete set to true, and only the paged
 * listing hides such rows. queryAvailableUpload picks the next record for upload, while the
 * statistics and the 72-hour image lookup scan wider sets of rows.
 */
package com.ralmetix.syt.data.obx.query.record

import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.data.obx.ObjectBox
import com.ralmetix.syt.data.obx.table.record.MuckCarsCheckInRecordInfo
import com.ralmetix.syt.data.obx.table.record.MuckCarsCheckInRecordInfo_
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
 * Hilt keeps one instance, so every caller shares the same lazily opened box below.
 */
@Singleton
class MuckCarsCheckInRecordInfoQuery @Inject constructor(
    private val objectBox: ObjectBox,
    private val userGlobalConfig: UserGlobalConfig,
) : IDataRecordQuery<MuckCarsCheckInRecordInfo> {

    /**
     * Opened lazily on first access, so building this class does not touch the store, and later
     * calls reuse the same Box.
     */
    private val mBox: Box<MuckCarsCheckInRecordInfo> by lazy {
        objectBox.boxFor(MuckCarsCheckInRecordInfo::class)
    }

    /**
     * 新增或更新
     */
    override fun addOrUpdate(info: MuckCarsCheckInRecordInfo): Long {
        // ObjectBox put inserts when the entity id is 0 and assigns a new id; otherwise it
        // overwrites the row with that id. Either way the stored id is returned.
        return mBox.put(info)
    }

    /**
     * 查询指定的信息
     */
    override fun queryFirst(id: Long?): MuckCarsCheckInRecordInfo? {
        // The account id is only checked for presence. The query matches on id alone, so a row
        // that belongs to another account but has this id is still returned.
        val userId = userGlobalConfig.userId
        return if (userId.isNullOrEmpty() || id == null) {
            null
        } else {
            mBox.query(
                //条件1：具体的记录
                MuckCarsCheckInRecordInfo_.id.equal(id)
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
    override fun queryLastOne(): MuckCarsCheckInRecordInfo? {
        // There is no filter on upload state or isDelete, so the newest row by createTime is
        // returned even if it is logically deleted.
        val userId = userGlobalConfig.userId
        return if (userId.isNullOrEmpty()) {
            null
        } else {
            mBox.query(
                //条件1：当前账户的记录
                MuckCarsCheckInRecordInfo_.userId.equal(userId),
            )
                //根据创建时间倒序
                .orderDesc(MuckCarsCheckInRecordInfo_.createTime)
                .build()
                .findFirst()
        }
    }


    /**
     * 优先获取：待上传/上传失败
     */
    override fun queryAvailableUpload(): MuckCarsCheckInRecordInfo? {
        // Runs two passes in a fixed order: the newest Wait row first, and the newest Error row
        // only if no Wait row exists. Example: a Wait row from 9:00 and an Error row from 10:00
        // yield the 9:00 Wait row. isDelete is not checked.
        val userId = userGlobalConfig.userId
        return if (userId.isNullOrEmpty()) {
            null
        } else {
            //基本满足条件：关联账户的
            val baseCondition = MuckCarsCheckInRecordInfo_.userId.equal(userId)
            // Set inside the use blocks, which close each Query after findFirst runs.
            var result: MuckCarsCheckInRecordInfo? = null
            //优先待上传
            mBox.query(
                baseCondition.and(MuckCarsCheckInRecordInfo_.uploadState.equal(DataUploadState.Wait.value))
            )
                //根据创建时间倒序
                .orderDesc(MuckCarsCheckInRecordInfo_.createTime)
                .build()
                .use { result = it.findFirst() }
            //如果为空，则判断上传失败
            if (result == null) {
                mBox.query(
                    baseCondition.and(MuckCarsCheckInRecordInfo_.uploadState.equal(DataUploadState.Error.value))
                )
                    //根据创建时间倒序
                    .orderDesc(MuckCarsCheckInRecordInfo_.createTime)
                    .build()
                    .use { result = it.findFirst() }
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
    ): Pair<Int, List<MuckCarsCheckInRecordInfo>>? {
        val userId = userGlobalConfig.userId
        return if (userId.isNullOrEmpty()) {
            null
        } else {
            //页码不能小于1
            val inputPage = if (page > 0) page else 1
            // Starts from the account condition. The optional state filter and the isDelete filter
            // are then and-ed onto it.
            var conditions: QueryCondition<MuckCarsCheckInRecordInfo> =
                //条件1：当前账户的记录
                MuckCarsCheckInRecordInfo_.userId.equal(userId)
            //是否按上传状态筛选
            state?.let {
                // Asking for Error matches every state except Success, so Wait rows also appear in
                // the error listing.
                val condition2 = when (state) {
                    //数据异常，传递异常范围值
                    DataUploadState.Error -> {
                        MuckCarsCheckInRecordInfo_.uploadState.notEqual(DataUploadState.Success.value)
                    }

                    else -> MuckCarsCheckInRecordInfo_.uploadState.equal(state.value)
                }
                conditions = conditions.and(condition2)
            }
            // The offset is (page - 1) * pageSize. Example: page 3 with pageSize 20 reads 20 rows
            // from offset 40. A page of 0 or less becomes 1, and that corrected page is returned
            // together with the rows.
            val result = mBox.query(
                conditions.and(MuckCarsCheckInRecordInfo_.isDelete.equal(false))
            )
                //根据创建时间倒序
                .orderDesc(MuckCarsCheckInRecordInfo_.createTime)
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
        // isDelete is not filtered here, so logically deleted rows are counted. The total also
        // includes Wait rows, so it can exceed success plus error.
        return userGlobalConfig.userId.let { id ->
            if (!id.isNullOrEmpty()) {
                var condition: QueryCondition<MuckCarsCheckInRecordInfo> =
                    //条件1：关联的账户
                    MuckCarsCheckInRecordInfo_.userId.equal(id)
                //是否仅查询当天数据
                if (onlyToday) {
                    // between includes both millisecond bounds, so rows created exactly at the
                    // start or end of today are counted.
                    val startTime = DateTimeUtils.getMillisOfTodayStart()
                    val endTime = DateTimeUtils.getMillisOfTodayEnd()
                    condition = condition.and(
                        //条件2：时间范围
                        MuckCarsCheckInRecordInfo_.createTime.between(startTime, endTime)
                    )
                }
                // Loads every matching row and counts the states in memory, so the cost grows with
                // the number of rows.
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
        // Goes through queryFirst, so it returns null when no user is set or no row has this id.
        // Otherwise it stores a flagged copy under the same id and returns that id.
        queryFirst(id)?.let { data ->
            return mBox.put(data.copy(isDelete = true))
        }
        return null
    }

    override fun logicalDelete(info: MuckCarsCheckInRecordInfo): Long {
        // The copy has the same id, so put overwrites the stored row. The passed object itself
        // keeps isDelete unchanged.
        return mBox.put(info.copy(isDelete = true))
    }

    /**
     * 获取创建时间超过72小时且带有图片的记录
     */
    override fun queryAllOfHasImagesOver72Hours(): MutableList<MuckCarsCheckInRecordInfo> {
        // Not limited to the current account or to non-deleted rows. createTime must be strictly
        // below the cutoff, and image1 must be non-null.
        return mBox.query(
            //条件1：创建时间在72小时以外
            MuckCarsCheckInRecordInfo_.createTime.less(
                DateTimeUtils.getMillisOfOverToday72Hours()
            )
                //条件2：有图片的记录
                .and(
                    MuckCarsCheckInRecordInfo_.image1.notNull()
                )
        ).build().find()
    }

    /**
     * Lets code that Hilt does not inject get this singleton from the SingletonComponent, for
     * example through EntryPoints.get with the application context.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EntryPointProvider {
        fun provideMuckCarsCheckInRecordInfoQuery(): MuckCarsCheckInRecordInfoQuery
    }

}
