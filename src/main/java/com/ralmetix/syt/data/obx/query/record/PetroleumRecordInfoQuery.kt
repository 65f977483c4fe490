/*
 * Reads and writes PetroleumRecordInfo rows in an ObjectBox box, and most reads return only the
 * rows of the user whose id UserGlobalConfig currently holds. Every read except
 * queryAllOfHasImagesOver72Hours returns null when that id is null or empty. The overloads that
 * take no work type pass null to the typed versions, so a null type adds no operatorType filter.
 * Logical deletion marks a copy of the record as deleted and writes it back through addOrUpdate.
 */
package com.ralmetix.syt.data.obx.query.record

import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.PetroleumWorkType
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.data.obx.ObjectBox
import com.ralmetix.syt.data.obx.table.record.PetroleumRecordInfo
import com.ralmetix.syt.data.obx.table.record.PetroleumRecordInfo_
import com.ralmetix.syt.utils.base.DateTimeUtils

import io.objectbox.kotlin.equal
import io.objectbox.kotlin.notEqual
import io.objectbox.query.QueryCondition

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PetroleumRecordInfoQuery @Inject constructor(private val objectBox: ObjectBox,
                                                   private val userGlobalConfig: UserGlobalConfig) :
    IDataRecordQuery<PetroleumRecordInfo> {

    /**
     * The box is looked up on first access rather than when the singleton is constructed.
     */
    private val mBox by lazy { objectBox.boxFor(PetroleumRecordInfo::class) }

    /**
     * ObjectBox put inserts or replaces the row and returns its id; a record with id 0 is assigned
     * a new id.
     */
    override fun addOrUpdate(info: PetroleumRecordInfo) = mBox.put(info)

    /**
     * The signed-in user is required, but the match is by id alone, so a row owned by another user
     * can be returned.
     */
    override fun queryFirst(id: Long?): PetroleumRecordInfo? {
        val userId = userGlobalConfig.userId
        if (userId.isNullOrEmpty() || id == null) return null
        return mBox.query(PetroleumRecordInfo_.id.equal(id)).build().findFirst()
    }

    /**
     * The newest record of the current user by createTime, whatever its upload state or delete
     * flag.
     */
    override fun queryLastOne(): PetroleumRecordInfo? {
        val userId = userGlobalConfig.userId
        if (userId.isNullOrEmpty()) return null
        return mBox.query(PetroleumRecordInfo_.userId.equal(userId))
            .orderDesc(PetroleumRecordInfo_.createTime)
            .build()
            .findFirst()
    }

    /**
     * Same as queryLastOne(), narrowed to rows whose operatorType equals type.value.
     */
    fun queryLastOne(type: PetroleumWorkType): PetroleumRecordInfo? {
        val userId = userGlobalConfig.userId
        if (userId.isNullOrEmpty()) return null
        return mBox.query(PetroleumRecordInfo_.userId.equal(userId)
            .and(PetroleumRecordInfo_.operatorType.equal(type.value)))
            .orderDesc(PetroleumRecordInfo_.createTime)
            .build()
            .findFirst()
    }

    /**
     * Two queries run in sequence, and the Error query runs only when no Wait record exists; use
     * closes each built query after findFirst.
     */
    override fun queryAvailableUpload(): PetroleumRecordInfo? {
        val userId = userGlobalConfig.userId
        if (userId.isNullOrEmpty()) return null
        // Prefer records still waiting for upload, then fall back to failed ones
        return mBox.query(PetroleumRecordInfo_.userId.equal(userId)
            .and(PetroleumRecordInfo_.uploadState.equal(DataUploadState.Wait.value)))
            .orderDesc(PetroleumRecordInfo_.createTime)
            .build()
            .use { it.findFirst() } ?: mBox.query(PetroleumRecordInfo_.userId.equal(userId)
            .and(PetroleumRecordInfo_.uploadState.equal(DataUploadState.Error.value)))
            .orderDesc(PetroleumRecordInfo_.createTime)
            .build()
            .use { it.findFirst() }
    }

    override fun queryAllRecords(state: DataUploadState?,
                                 page: Int,
                                 pageSize: Int): Pair<Int, List<PetroleumRecordInfo>>? {
        return queryAllRecords(state, null, page, pageSize)
    }

    fun queryAllRecords(state: DataUploadState?,
                        type: PetroleumWorkType?,
                        page: Int,
                        pageSize: Int): Pair<Int, List<PetroleumRecordInfo>>? {
        val userId = userGlobalConfig.userId
        if (userId.isNullOrEmpty()) return null
        // Page numbers are 1-based; 0 or a negative page is treated as page 1.
        val validPageNo = if (page <= 0) 1 else page

        var conditionQuery: QueryCondition<PetroleumRecordInfo> = (PetroleumRecordInfo_.userId.equal(userId))

        state?.let {
            conditionQuery =
                when (it) {
                    // "Error" covers every record that has not been uploaded successfully
                    DataUploadState.Error -> conditionQuery.and(PetroleumRecordInfo_.uploadState.notEqual(
                        DataUploadState.Success.value))
                    else -> conditionQuery.and(PetroleumRecordInfo_.uploadState.equal(it.value))
                }
        }

        // Applied after the state filter, so both must hold.
        type?.let { conditionQuery = conditionQuery.and(PetroleumRecordInfo_.operatorType.equal(it.value)) }

        // Deleted rows are excluded and results are newest first; for example, page 3 with
        // pageSize 20 skips 40 rows and returns up to 20, paired with the clamped page number.
        return validPageNo to mBox.query(conditionQuery.and(PetroleumRecordInfo_.isDelete.equal(false)))
            .orderDesc(PetroleumRecordInfo_.createTime)
            .build()
            .find(((validPageNo - 1) * pageSize).toLong(), pageSize.toLong())
    }

    override fun getUploadStatisticsInfo(onlyToday: Boolean): UploadStatisticsInfo? {
        return getUploadStatisticsInfo(null, onlyToday)
    }

    /**
     * Loads every matching row into memory and counts in Kotlin, so deleted rows are included.
     * Error counts only rows whose state is exactly Error, unlike queryAllRecords, and Wait rows
     * add to the total only.
     */
    fun getUploadStatisticsInfo(type: PetroleumWorkType?, onlyToday: Boolean): UploadStatisticsInfo? {
        val userId = userGlobalConfig.userId
        if (userId.isNullOrEmpty()) return null

        var conditionQuery: QueryCondition<PetroleumRecordInfo> = PetroleumRecordInfo_.userId.equal(userId)

        // ObjectBox between includes both bounds, so records stamped exactly at the start or end
        // of today are counted.
        if (onlyToday) {
            val todayStart = DateTimeUtils.getMillisOfTodayStart()
            val todayEnd = DateTimeUtils.getMillisOfTodayEnd()
            conditionQuery =
                conditionQuery.and(PetroleumRecordInfo_.createTime.between(todayStart, todayEnd))
        }

        type?.let { conditionQuery = conditionQuery.and(PetroleumRecordInfo_.operatorType.equal(it.value)) }

        val allData = mBox.query(conditionQuery).build().find()
        val successData = allData.filter { it.uploadState == DataUploadState.Success }
        val errorData = allData.filter { it.uploadState == DataUploadState.Error }
        return UploadStatisticsInfo(allData.size.toLong(),
            successData.size.toLong(),
            errorData.size.toLong())
    }

    /**
     * Returns null when no user is signed in or no record has this id; otherwise it returns the id
     * from put.
     */
    override fun logicalDelete(id: Long): Long? {
        val info = queryFirst(id) ?: return null
        return addOrUpdate(info.copy(isDelete = true))
    }

    override fun logicalDelete(info: PetroleumRecordInfo) =
        addOrUpdate(info.copy(isDelete = true))

    /**
     * Has no userId filter, so rows of every user qualify when createTime is strictly before the
     * 72-hour cutoff and at least one of the four image paths is non-null.
     */
    override fun queryAllOfHasImagesOver72Hours(): List<PetroleumRecordInfo> {
        return mBox.query(PetroleumRecordInfo_.createTime.less(DateTimeUtils.getMillisOfOverToday72Hours())
            .and(PetroleumRecordInfo_.operateStartImgPath.notNull()
                .or(PetroleumRecordInfo_.operateEndImgPath.notNull()
                    .or(PetroleumRecordInfo_.extraImg1Path.notNull())
                    .or(PetroleumRecordInfo_.extraImg2Path.notNull()))))
            .build()
            .find()
    }

    /**
     * Exposes the singleton through a provider method for code that receives it from an entry
     * point rather than by constructor injection.
     */
    interface EntryPointProvider {
        fun providePetroleumRecordInfoQuery(): PetroleumRecordInfoQuery
    }
}
