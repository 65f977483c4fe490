/*
 * Reads and writes excavator report records in an ObjectBox box, scoping most queries to the user
 * id held in UserGlobalConfig. The methods that check that id return null when it is null or
 * empty, so for callers null can mean either that no user is set or that nothing was found.
 * Records are saved with put, which both inserts and updates, and deletion only sets isDelete and
 * saves again. Methods that pick or list records sort by createTime descending, so the newest
 * record comes first.
 */
package com.ralmetix.syt.data.obx.query.record

import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.data.obx.ObjectBox
import com.ralmetix.syt.data.obx.table.record.ExcavatorReportRecordInfo
import com.ralmetix.syt.data.obx.table.record.ExcavatorReportRecordInfo_
import com.ralmetix.syt.utils.base.DateTimeUtils

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import io.objectbox.kotlin.equal
import io.objectbox.kotlin.notEqual

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ExcavatorReportRecordInfoQuery @Inject constructor(
    private val objectBox: ObjectBox,
    private val userGlobalConfig: UserGlobalConfig,
) : IDataRecordQuery<ExcavatorReportRecordInfo> {

    /**
     * The box is opened lazily on first use, so constructing this singleton does not touch the
     * store.
     */
    private val mBox by lazy { objectBox.boxFor(ExcavatorReportRecordInfo::class) }

    override fun addOrUpdate(info: ExcavatorReportRecordInfo): Long = mBox.put(info)

    /**
     * Needs a user id to be set but matches by record id alone, so it can return a record stored
     * under any user; a null id yields null.
     */
    override fun queryFirst(id: Long?): ExcavatorReportRecordInfo? {
        if (userGlobalConfig.userId.isNullOrEmpty()) return null
        id ?: return null
        return mBox.query(ExcavatorReportRecordInfo_.id.equal(id)).build().findFirst()
    }

    override fun queryLastOne(): ExcavatorReportRecordInfo? {
        val userId = userGlobalConfig.userId
        if (userId.isNullOrEmpty()) return null

        return mBox.query(ExcavatorReportRecordInfo_.userId.equal(userId))
            .orderDesc(ExcavatorReportRecordInfo_.createTime)
            .build()
            .findFirst()
    }

    /**
     * Returns the user's newest record waiting for upload, and only when there is none falls back
     * to the newest failed one; each query is closed by use after findFirst.
     */
    override fun queryAvailableUpload(): ExcavatorReportRecordInfo? {
        val userId = userGlobalConfig.userId
        if (userId.isNullOrEmpty()) return null
        //优先查询等待上传的数据，如果没有就查询上传失败的数据
        val query = ExcavatorReportRecordInfo_.userId.equal(userId)
            .and(ExcavatorReportRecordInfo_.uploadState.equal(DataUploadState.Wait.value))
            .let {
                mBox.query(it).orderDesc(ExcavatorReportRecordInfo_.createTime).build()
            }.use { it.findFirst() }
        return query ?: mBox.query(ExcavatorReportRecordInfo_.userId.equal(userId)
            .and(ExcavatorReportRecordInfo_.uploadState.equal(DataUploadState.Error.value)))
            .orderDesc(ExcavatorReportRecordInfo_.createTime)
            .build()
            .use { it.findFirst() }
    }

    /**
     * Any page of 0 or less is treated as 1, and the offset is (page - 1) * pageSize, e.g. page 3
     * with pageSize 20 skips 40 records and takes up to 20. The returned pair carries the page
     * number actually used.
     */
    override fun queryAllRecords(
        state: DataUploadState?, page: Int, pageSize: Int
    ): Pair<Int, List<ExcavatorReportRecordInfo>>? {
        val userId = userGlobalConfig.userId
        if (userId.isNullOrEmpty()) return null
        val (currentPage, safePageSize) = if (page <= 0) 1 to pageSize else page to pageSize
        //上传失败直接排除成功的数据
        val queryCondition = when (state) {
            null -> null
            DataUploadState.Error -> ExcavatorReportRecordInfo_.uploadState.notEqual(DataUploadState.Success.value)
            else -> ExcavatorReportRecordInfo_.uploadState.equal(state.value)
        }?.let {
            ExcavatorReportRecordInfo_.userId.equal(userId).and(it)
        } ?: ExcavatorReportRecordInfo_.userId.equal(userId)
        // Logically deleted records are left out of every page.
        return currentPage to mBox.query(queryCondition.and(ExcavatorReportRecordInfo_.isDelete.equal(false)))
            .orderDesc(ExcavatorReportRecordInfo_.createTime)
            .build()
            .find(((currentPage - 1) * safePageSize).toLong(), safePageSize.toLong())
    }

    /**
     * Loads all matching records and counts states in memory; total also includes records in other
     * states and, as isDelete is not filtered, deleted ones.
     */
    override fun getUploadStatisticsInfo(onlyToday: Boolean): UploadStatisticsInfo? {
        val userId = userGlobalConfig.userId
        if (userId.isNullOrEmpty()) return null
        val queryCondition = if (!onlyToday) ExcavatorReportRecordInfo_.userId.equal(userId)
        else {
            // With onlyToday, createTime must lie between today's start and end millis.
            val getMillis1 = DateTimeUtils.getMillisOfTodayStart()
            val getMillis2 = DateTimeUtils.getMillisOfTodayEnd()
            ExcavatorReportRecordInfo_.userId.equal(userId)
                .and(ExcavatorReportRecordInfo_.createTime.between(getMillis1, getMillis2))
        }
        return mBox.query(queryCondition).build().find().let { list ->
            val total = list.size.toLong()
            list.count { it.uploadState == DataUploadState.Success }.toLong().let { success ->
                val error = list.count { it.uploadState == DataUploadState.Error }.toLong()
                UploadStatisticsInfo(total, success, error)
            }
        }
    }

    /**
     * Returns the id from put, or null when no user is set or no record has this id.
     */
    override fun logicalDelete(id: Long): Long? = queryFirst(id)?.let { info ->
        mBox.put(info.copy(isDelete = true))
    }

    /**
     * The copy keeps the original id, so put updates the same record; the passed object is left
     * unchanged.
     */
    override fun logicalDelete(info: ExcavatorReportRecordInfo): Long = info.copy(isDelete = true)
            .let { mBox.put(it) }

    /**
     * Not filtered by user, so it returns records of every user created before the threshold that
     * have a non-null image path.
     */
    override fun queryAllOfHasImagesOver72Hours(): List<ExcavatorReportRecordInfo> {
        val overToday72HoursMillis = DateTimeUtils.getMillisOfOverToday72Hours()
        return mBox.query(
            ExcavatorReportRecordInfo_.createTime.less(overToday72HoursMillis)
                .and(ExcavatorReportRecordInfo_.imgPath.notNull())
        ).build().find()
    }

    /**
     * Lets code that Hilt does not inject obtain this singleton from the SingletonComponent.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EntryPointProvider {
        fun provideExcavatorReportRecordInfoQuery(): ExcavatorReportRecordInfoQuery
    }
}
