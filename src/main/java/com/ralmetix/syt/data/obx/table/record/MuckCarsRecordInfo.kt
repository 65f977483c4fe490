/*
 * Holds one record with company and project ids, a photo path, shooting coordinates, address,
 * plot, excavator and route numbers, a load state, a list of route points and sync bookkeeping
 * fields. The record passes between Android components through the hand-written Parcelable pair of
 * writeToParcel and Creator.createFromParcel, which must read and write the same fields in the
 * same order. asHttpParams turns the record into multipart form parts for upload.
 * isDataReportSupport decides from the report fields, the creation time and an injected global
 * config whether the record may still be reported.
 */
package com.ralmetix.syt.data.obx.table.record

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.DataRecordType
import com.ralmetix.syt.data.extra.DataReportAction
import com.ralmetix.syt.data.extra.DataReportType
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.LoadSoilType
import com.ralmetix.syt.data.obx.table.base.IDataRecordInfo
import com.ralmetix.syt.data.obx.table.location.GeoLocationRecordInfo
import com.ralmetix.syt.utils.base.DateTimeUtils
import com.ralmetix.syt.utils.base.toJsonString
import com.google.gson.annotations.SerializedName
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The id defaults to 0 rather than null, while the other numeric fields default to null; the enum
 * fields always hold a value.
 */
data class MuckCarsRecordInfo(
    @SerializedName(value = "id")
    override var id: Long? = 0,

    /* 企业ID */
    @SerializedName(value = "cid")
    var companyId: Long? = null,

    /* 企业项目ID */
    @SerializedName(value = "pid")
    var projectionId: Long? = null,

    /* 工况上传图片地址 */
    @SerializedName(value = "img_path")
    var imgPath: String? = null,

    /* 拍摄经度 */
    @SerializedName(value = "coord_x")
    var longitude: Double? = null,

    /* 拍摄纬度 */
    @SerializedName(value = "coord_y")
    var latitude: Double? = null,

    /* 施工地址 */
    @SerializedName(value = "work_address")
    var workAddress: String? = null,

    /* 渣土地块 */
    @SerializedName(value = "dkno")
    var landMassNo: String? = null,

    /* 渣土挖掘机 */
    @SerializedName(value = "car")
    var excavatorNo: String? = null,

    /* 渣土运输路线 */
    @SerializedName(value = "line")
    var transportRouteNo: String? = null,

    /* 上下渣土状态 */
    @SerializedName(value = "posi")
    var loadSoilType: LoadSoilType = LoadSoilType.Freight,

    /* 路线JSON */
    @SerializedName(value = "packet")
    var coordinateJson: List<GeoLocationRecordInfo>? = null,

    /* 数据类型 */
    @SerializedName(value = "loss")
    override var dataType: DataRecordType = DataRecordType.Normal,

    /* 数据创建用户ID */
    @SerializedName(value = "user_id")
    override var userId: String? = null,

    /* 数据创建时间 */
    @SerializedName(value = "ctime")
    override var createTime: Long? = null,

    /* 数据更新时间 */
    @SerializedName(value = "update_time")
    override var updateTime: Long? = null,
    
    /* 数据删除标记 */
    @SerializedName(value = "is_delete")
    var isDelete: Boolean = false,

    /* 数据上传状态 */
    @SerializedName(value = "upload_state")
    override var uploadState: DataUploadState = DataUploadState.Wait,

    /* 数据上报类型 */
    @SerializedName(value = "report_type")
    override var reportType: DataReportType = DataReportType.None,

    /* 数据上报操作 */
    @SerializedName(value = "report_action")
    override var reportAction: DataReportAction = DataReportAction.None,

) : Parcelable, IDataRecordInfo {

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android's Parcel looks
         * up the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MuckCarsRecordInfo> = Creator()
    }

    class Creator : Parcelable.Creator<MuckCarsRecordInfo> {
        /**
         * For nullable numbers, a leading int of 0 means null, and any other value means the
         * number follows. Enums come back through valueOf on their stored name, so renaming a
         * constant makes valueOf throw on such a parcel. A null name fails at the !! assertion.
         */
        override fun createFromParcel(source: Parcel) = MuckCarsRecordInfo(
            if (source.readInt() == 0) null else source.readLong(),
            if (source.readInt() == 0) null else source.readLong(),
            if (source.readInt() == 0) null else source.readLong(),
            source.readString(),
            if (source.readInt() == 0) null else source.readDouble(),
            if (source.readInt() == 0) null else source.readDouble(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()!!.let { LoadSoilType.valueOf(it) },
            if (source.readInt() == 0) null else mutableListOf<GeoLocationRecordInfo>().apply {
                // The element count comes first, then each route point is parsed in turn; the flag
                // keeps a null list distinct from an empty one.
                repeat(source.readInt()) {
                    add(GeoLocationRecordInfo.CREATOR.createFromParcel(source))
                }
            },
            source.readString()!!.let { DataRecordType.valueOf(it) },
            source.readString(),
            if (source.readInt() == 0) null else source.readLong(),
            if (source.readInt() == 0) null else source.readLong(),
            source.readInt() != 0,
            source.readString()!!.let { DataUploadState.valueOf(it) },
            source.readString()!!.let { DataReportType.valueOf(it) },
            source.readString()!!.let { DataReportAction.valueOf(it) })

        /**
         * Produces an array of the requested size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<MuckCarsRecordInfo?>(size)
    }

    /**
     * 是否支持数据上报：尚未上报，且创建时间在配置的小时范围内
     */
    fun isDataReportSupport(context: Context): Boolean {
        // A local copy lets the compiler smart-cast the mutable property to non-null in the checks
        // below.
        val createTime = createTime

        // Only records that have not been reported or acted on qualify, and only if their creation
        // time is not later than now.
        if (reportType == DataReportType.None && reportAction == DataReportAction.None && createTime != null && createTime <= DateTimeUtils.getCurrentTimeMillis()) {
            //若创建时间 >= 当前时间 - 动态配置小时数（默认5小时）
            val muckCarsConfigUpload = EntryPointAccessors.fromApplication(
                context,
                UserGlobalConfig.EntryPointProvider::class.java
            ).provideUserGlobalConfig().muckCarsConfig

            // The window is settings.zclbfw hours, or 5 hours when the config or the setting is
            // missing. With 5 hours the span is 18,000,000 ms, so a record created 17,999,999 ms
            // ago passes and one created 18,000,001 ms ago fails.
            if (createTime >= DateTimeUtils.getCurrentTimeMillis() - (muckCarsConfigUpload?.settings?.zclbfw
                    ?: 5) * 60 * 60 * 1000L
            ) {
                return true
            }
        }

        // Also reached when any precondition above fails, including a null creation time.
        return false
    }

    override fun asHttpParams(): MutableMap<String, RequestBody> {
        // A linked map keeps the insertion order of the parts. Missing numbers are sent as "0" and
        // missing text as an empty value. ctime is converted from milliseconds to whole seconds,
        // so 1,700,000,000,123 becomes "1700000000". workAddress, userId and updateTime are not
        // sent.
        val params = linkedMapOf(
            "cid" to (companyId?.toString() ?: "0").toRequestBody(),
            "pid" to (projectionId?.toString() ?: "0").toRequestBody(),
            "coord_x" to (longitude?.toString() ?: "0").toRequestBody(),
            "coord_y" to (latitude?.toString() ?: "0").toRequestBody(),
            "dkno" to (landMassNo ?: "").toRequestBody(),
            "car" to (excavatorNo ?: "").toRequestBody(),
            "line" to (transportRouteNo ?: "").toRequestBody(),
            "posi" to (loadSoilType.value.toString()).toRequestBody(),
            "packet" to (coordinateJson?.map { it.toMapJson() }?.toJsonString() ?: "")
                .toRequestBody(),
            "loss" to (dataType.value.toString()).toRequestBody(),
            "ctime" to ((createTime?.let { it / 1000 })?.toString() ?: "0").toRequestBody(),
        ) as java.util.LinkedHashMap<String, @JvmSuppressWildcards RequestBody>

        // When the path is null or empty, or the file does not exist, the request carries no image
        // part at all.
        imgPath?.let {
            if (it.isNotEmpty() && File(it).exists())
                File(it).let { file ->
                    // 键名中携带文件名，使其作为 multipart 文件字段上传
                    params["img\";filename=\"${file.name}"] =
                        file.asRequestBody("image/*".toMediaType())
                }
        }

        return params
    }

    // Returns 0 because the parcel carries no file descriptors.
    override fun describeContents() = 0

    // Each write here has a matching read in Creator.createFromParcel in the same order. Adding,
    // removing or reordering a field on only one side shifts every later read.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (id == null) {
            // A 0 flag marks null and is not followed by a value; a 1 flag is followed by the
            // value.
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(id!!)
        }
        if (companyId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(companyId!!)
        }
        if (projectionId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(projectionId!!)
        }
        // writeString accepts null, and readString returns it as null, so no flag is needed for
        // strings.
        writeString(imgPath)
        if (longitude == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(longitude!!)
        }
        if (latitude == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(latitude!!)
        }
        writeString(workAddress)
        writeString(landMassNo)
        writeString(excavatorNo)
        writeString(transportRouteNo)
        // The enum's name is written, and Creator restores it with valueOf.
        writeString(loadSoilType.name)
        // Writes the flag, then the size, then each point through its own writeToParcel, matching
        // the repeat loop in Creator.
        if (coordinateJson == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(coordinateJson!!.size)
            coordinateJson!!.forEach {
                it.writeToParcel(this, flags)
            }
        }
        writeString(dataType.name)
        writeString(userId)
        if (createTime == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(createTime!!)
        }
        if (updateTime == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(updateTime!!)
        }
        // The Boolean travels as 1 or 0, and any non-zero int reads back as true.
        writeInt(if (isDelete) 1 else 0)
        // These three enums are written by name in the order that Creator reads them last.
        writeString(uploadState.name)
        writeString(reportType.name)
        writeString(reportAction.name)
    }
}
