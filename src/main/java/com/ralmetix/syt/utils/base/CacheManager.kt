/*
 * Frees disk space by deleting image files referenced by stored work records and clearing the
 * matching path fields. clear() starts a background thread that, for each of five record kinds,
 * fetches records through that kind's lazily created query via queryAllOfHasImagesOver72Hours. It
 * passes them to deleteAndSyncData, which deletes each referenced file and writes back a copy with
 * the paths set to null. The same query object serves both the read and the write-back for a kind.
 * File errors are only logged, so a missing or undeletable file still leads to its path being
 * cleared.
 */
package com.ralmetix.syt.utils.base

import android.content.Context
import com.ralmetix.syt.data.obx.query.record.ExcavatorReportRecordInfoQuery
import com.ralmetix.syt.data.obx.query.record.ExcavatorTimeRecordInfoQuery
import com.ralmetix.syt.data.obx.query.record.ExcavatorTimesRecordInfoQuery
import com.ralmetix.syt.data.obx.query.record.MuckCarsRecordInfoQuery
import com.ralmetix.syt.data.obx.query.record.PetroleumRecordInfoQuery
import com.ralmetix.syt.data.obx.query.record.getDataRecordQuery
import com.ralmetix.syt.data.obx.table.base.IDataRecordInfo
import com.ralmetix.syt.data.obx.table.record.ExcavatorReportRecordInfo
import com.ralmetix.syt.data.obx.table.record.ExcavatorTimeRecordInfo
import com.ralmetix.syt.data.obx.table.record.ExcavatorTimesRecordInfo
import com.ralmetix.syt.data.obx.table.record.MuckCarsRecordInfo
import com.ralmetix.syt.data.obx.table.record.PetroleumRecordInfo
import com.zenvotec.framework.utils.app.HiLogger
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass

@Singleton
class CacheManager @Inject constructor(@ApplicationContext private val context: Context) {
    /**
     * Each query is built on first access, normally inside the background thread. Kotlin's default
     * lazy is synchronized, so two concurrent clear() passes still share one instance per kind.
     */
    private val excavatorReportQuery: ExcavatorReportRecordInfoQuery by lazy { getDataRecordQuery(context, ExcavatorReportRecordInfoQuery::class) }
    private val excavatorTimeQuery: ExcavatorTimeRecordInfoQuery by lazy { getDataRecordQuery(context, ExcavatorTimeRecordInfoQuery::class) }
    private val excavatorTimesQuery: ExcavatorTimesRecordInfoQuery by lazy { getDataRecordQuery(context, ExcavatorTimesRecordInfoQuery::class) }
    private val muckCarQuery: MuckCarsRecordInfoQuery by lazy { getDataRecordQuery(context, MuckCarsRecordInfoQuery::class) }
    private val petroleumQuery: PetroleumRecordInfoQuery by lazy { getDataRecordQuery(context, PetroleumRecordInfoQuery::class) }

    /**
     * Returns at once; each call starts its own thread, and nothing reports completion or failure
     * back to the caller.
     */
    fun clear() {
        Thread {
            clearAllCacheImagesOver72Hours()
        }.start()
    }

    /**
     * The five kinds run one after another. An exception from a query or from addOrUpdate is not
     * caught here, so it ends the thread and skips the kinds after it.
     */
    private fun clearAllCacheImagesOver72Hours() {
        //挖掘机报告
        excavatorReportQuery.queryAllOfHasImagesOver72Hours().let { result ->
            deleteAndSyncData(ExcavatorReportRecordInfo::class, result)
        }

        //挖掘机记时
        excavatorTimeQuery.queryAllOfHasImagesOver72Hours().let { result ->
            deleteAndSyncData(ExcavatorTimeRecordInfo::class, result)
        }

        //挖掘机记次
        excavatorTimesQuery.queryAllOfHasImagesOver72Hours().let { result ->
            deleteAndSyncData(ExcavatorTimesRecordInfo::class, result)
        }

        //槽罐车
        muckCarQuery.queryAllOfHasImagesOver72Hours().let { result ->
            deleteAndSyncData(MuckCarsRecordInfo::class, result)
        }

        //加油
        petroleumQuery.queryAllOfHasImagesOver72Hours().let { result ->
            deleteAndSyncData(PetroleumRecordInfo::class, result)
        }
    }

    /**
     * T is erased at runtime, so the branch is chosen by comparing clazz. Each branch casts to the
     * concrete class to reach its path fields and copy. A clazz that matches no branch does
     * nothing.
     */
    private fun <T : IDataRecordInfo> deleteAndSyncData(clazz: KClass<T>, records: List<T>) {
        if (records.isEmpty()) return

        when {
            clazz == ExcavatorReportRecordInfo::class -> {
                records.forEach { record ->
                    (record as ExcavatorReportRecordInfo).apply {
                        /**
                         * The file goes first and the record second. Because deleteImageFile
                         * swallows errors, the path is cleared even when the delete did not
                         * happen.
                         */
                        deleteImageFile(imgPath)
                        /**
                         * copy leaves every other field unchanged, so only imgPath differs in what
                         * addOrUpdate receives.
                         */
                        excavatorReportQuery.addOrUpdate(copy(imgPath = null))
                    }
                }
            }

            clazz == ExcavatorTimeRecordInfo::class -> {
                records.forEach { record ->
                    (record as ExcavatorTimeRecordInfo).apply {
                        deleteImageFile(imgPath)
                        excavatorTimeQuery.addOrUpdate(copy(imgPath = null))
                    }
                }
            }

            clazz == ExcavatorTimesRecordInfo::class -> {
                records.forEach { record ->
                    (record as ExcavatorTimesRecordInfo).apply {
                        deleteImageFile(imgPath)
                        excavatorTimesQuery.addOrUpdate(copy(imgPath = null))
                    }
                }
            }

            clazz == MuckCarsRecordInfo::class -> {
                records.forEach { record ->
                    (record as MuckCarsRecordInfo).apply {
                        deleteImageFile(imgPath)
                        muckCarQuery.addOrUpdate(copy(imgPath = null))
                    }
                }
            }

            clazz == PetroleumRecordInfo::class -> {
                records.forEach { record ->
                    (record as PetroleumRecordInfo).apply {
                        /**
                         * Records of this kind carry four image paths. All four files are removed,
                         * then all four fields are cleared in a single write.
                         */
                        deleteImageFile(this.operateStartImgPath)
                        deleteImageFile(this.operateEndImgPath)
                        deleteImageFile(this.extraImg1Path)
                        deleteImageFile(this.extraImg2Path)
                        petroleumQuery.addOrUpdate(
                            copy(
                                operateStartImgPath = null,
                                operateEndImgPath = null,
                                extraImg1Path = null,
                                extraImg2Path = null
                            )
                        )
                    }
                }
            }
        }
    }

    private fun deleteImageFile(filePath: String?) {
        try {
            // A null, empty or whitespace-only path returns early; for example, "  " trims to
            // empty. The untrimmed string is what is then opened.
            if (filePath?.trim().isNullOrEmpty()) return
            val file = File(filePath!!)
            // The Boolean from delete() is ignored, so a failed delete is neither logged nor
            // retried.
            if (file.exists()) file.delete()
        } catch (e: Exception) {
            // Only logged; for example, a SecurityException from exists or delete stops here
            // rather than reaching the caller.
            HiLogger.singleton().printStackTrace(e)
        }
    }
}
