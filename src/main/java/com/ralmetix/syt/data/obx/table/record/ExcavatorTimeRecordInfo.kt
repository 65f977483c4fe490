/*
 * Holds one excavator work-time record: its location, project and settlement fields, plus the
 * record state shared through IDataRecordInfo. isDataReportSupport decides whether a record may
 * still be declared, by checking it against a configurable time window. asHttpParams turns the
 * record into multipart request bodies for upload. writeToParcel and CREATOR.createFromParcel must
 * keep the same field order. A nullable number is written as an int flag (0 for null, 1 for
 * present) followed by its value, a string is written directly and an enum is written by name.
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
import com.ralmetix.syt.data.obx.table.base.IDataRecordInfo
import com.ralmetix.syt.utils.base.DateTimeUtils
import com.google.gson.annotations.SerializedName
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 类别: 挖量数据记录
 * 根据: 用于描述用户各类挖量记录
 * 作用: 呈现挖量记录数据
 */
@Suppress("unused")
data class ExcavatorTimeRecordInfo(
    /* 公共数据字段 */
    /** 主键id */
    @SerializedName("id")
    override var id: Long? = 0L,
    /** 所属单位id */
    @SerializedName("cid")
    var companyId: Long? = null,
    /** 投影项目id */
    @SerializedName("pid")
    var projectionId: Long? = null,
    /** 图片凭证 */
    @SerializedName("img_path")
    var imgPath: String? = null,
    /** 经度 */
    @SerializedName("coord_x")
    var longitude: Double? = null,
    /** 纬度 */
    @SerializedName("coord_y")
    var latitude: Double? = null,
    /** 工作地址 */
    @SerializedName("work_address")
    var workAddress: String? = null,
    /** 地块号码 */
    @SerializedName("dkno")
    var landMassNo: String? = null,
    /** 工程类型 */
    @SerializedName("gcat")
    var saturationMode: Int? = null,
    /** 结算方式 */
    @SerializedName("jffs")
    var paymentWay: String? = null,
    /** 工作内容 */
    @SerializedName("gznr")
    var workContent: String? = null,
    /** 记录类型 */
    @SerializedName("loss")
    override var dataType: DataRecordType = DataRecordType.Normal,
    /** 所属用户id */
    @SerializedName("user_id")
    override var userId: String? = null,
    /** 创建时间 */
    @SerializedName("ctime")
    override var createTime: Long? = null,
    /** 更新时间 */
    @SerializedName("utime")
    override var updateTime: Long? = null,
    /** 是否删除 */
    @SerializedName("is_delete")
    var isDelete: Boolean = false,
    /** 上传状态 */
    @SerializedName("upload_state")
    override var uploadState: DataUploadState = DataUploadState.Wait,
    /** 运单数据类型 */
    @SerializedName("report_type")
    override var reportType: DataReportType = DataReportType.None,
    /** 运单数据功能 */
    @SerializedName("report_action")
    override var reportAction: DataReportAction = DataReportAction.None
) : Parcelable, IDataRecordInfo {

    /**
     * 数据属性
     * 作用: 判断数据支持申报
     */
    @Suppress("PropertyName")
    fun isDataReportSupport(context: Context): Boolean {
        /* 判断能否申报 */
        val value = createTime
        // A record qualifies only when neither a report type nor a report action has been set and
        // createTime is known; otherwise the method returns false at once.
        if (!(reportType == DataReportType.None
                    && reportAction == DataReportAction.None
                    && value != null)
        ) return false
        /* 判断创建时间 */
        if (!(value <= DateTimeUtils.getCurrentTimeMillis())) return false
        // A createTime later than now has already been rejected, so from here the record's time is
        // at or before the current time.
        val current = DateTimeUtils.getCurrentTimeMillis()

        // The window length, in hours, comes from the app-wide user config through a Hilt entry
        // point, and falls back to 5 when the excavator config, its settings or wjlbfw is null.
        val hour =
            EntryPointAccessors.fromApplication(
                context, UserGlobalConfig.EntryPointProvider::class.java
            ).provideUserGlobalConfig().excavatorConfig?.settings?.wjlbfw ?: 5

        // With hour 5 and current 1,000,000,000 ms, min is 1,000,000,000 − 18,000,000 =
        // 982,000,000, and any createTime from 982,000,000 up to current passes.
        val min = current - hour * 60 * 60 * 1000L
        return value >= min
    }

    /**
     * 函数: 转Http参数
     * 作用: 提供Http的参数映射
     */
    override fun asHttpParams(): MutableMap<String, RequestBody> {
        // A missing number is sent as "0" and missing text as an empty string, so each of these
        // keys is always present. createTime is cut from milliseconds to whole seconds, so
        // 1,234,567 ms becomes "1234".
        val params: MutableMap<String, RequestBody> = mutableMapOf(
            "cid" to (companyId?.toString() ?: "0").toRequestBody(),

            "pid" to (projectionId?.toString() ?: "0").toRequestBody(),

            "coord_x" to (longitude?.toString() ?: "0").toRequestBody(),

            "coord_y" to (latitude?.toString() ?: "0").toRequestBody(),

            "dkno" to (landMassNo ?: "").toRequestBody(),

            "gcat" to (saturationMode ?: 0).toString().toRequestBody(),

            "jffs" to (paymentWay ?: "").toRequestBody(),

            "gznr" to (workContent ?: "").toRequestBody(),

            "loss" to dataType.value.toString().toRequestBody(),

            "ctime" to ((createTime?.let { it / 1000L }
                ?: 0).toString())
                .toRequestBody(),
        )

        /* 填充文件参数 */
        imgPath?.takeIf { it.isNotEmpty() }?.let {
            // The image part is added only when imgPath is non-empty and names an existing file;
            // otherwise the map holds just the text fields.
            val file = File(it)
            if (file.exists()) {
                // The key carries the file name inside quotes so that, once it is placed in a
                // quoted multipart name header, that header also carries the file's name.
                params["img\";filename=\"${file.name}"] = file.asRequestBody()
            }
        }
        /* 映射参数 */
        return params
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ExcavatorTimeRecordInfo> {
        override fun createFromParcel(parcel: Parcel): ExcavatorTimeRecordInfo {
            // Arguments are read in exactly the order writeToParcel writes them. For each nullable
            // number an int flag is read first, and when it is 0 no value follows. For each enum,
            // the !! throws when the stored name is null, and valueOf throws when the name matches
            // no constant.
            return ExcavatorTimeRecordInfo(
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                DataRecordType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt() != 0,
                DataUploadState.valueOf(parcel.readString()!!),
                DataReportType.valueOf(parcel.readString()!!),
                DataReportAction.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ExcavatorTimeRecordInfo?> {
            // Returns an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // 0 because no file descriptors are written.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number writes a presence flag before its value, so the reader knows
        // whether a value follows.
        id.also {
            if (it == null) parcel.writeInt(0)
            else { parcel.writeInt(1); parcel.writeLong(it) }
        }
        companyId.also {
            if (it == null) parcel.writeInt(0)
            else { parcel.writeInt(1); parcel.writeLong(it) }
        }
        projectionId.also {
            if (it == null) parcel.writeInt(0)
            else { parcel.writeInt(1); parcel.writeLong(it) }
        }
        // A string is written directly, and a null one reads back as null.
        parcel.writeString(imgPath)
        longitude.also {
            if (it == null) parcel.writeInt(0)
            else { parcel.writeInt(1); parcel.writeDouble(it) }
        }
        latitude.also {
            if (it == null) parcel.writeInt(0)
            else { parcel.writeInt(1); parcel.writeDouble(it) }
        }
        parcel.writeString(workAddress)
        parcel.writeString(landMassNo)
        saturationMode.also {
            if (it == null) parcel.writeInt(0)
            else { parcel.writeInt(1); parcel.writeInt(it) }
        }
        parcel.writeString(paymentWay)
        parcel.writeString(workContent)
        // Enums are stored by constant name, so reading depends on the same names existing on the
        // reading side.
        parcel.writeString(dataType.name)
        parcel.writeString(userId)
        createTime.also {
            if (it == null) parcel.writeInt(0)
            else { parcel.writeInt(1); parcel.writeLong(it) }
        }
        updateTime.also {
            if (it == null) parcel.writeInt(0)
            else { parcel.writeInt(1); parcel.writeLong(it) }
        }
        // The boolean is stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (isDelete) 1 else 0)
        parcel.writeString(uploadState.name)
        parcel.writeString(reportType.name)
        // This must stay the last write, to match the last argument read in createFromParcel.
        parcel.writeString(reportAction.name)
    }
}
