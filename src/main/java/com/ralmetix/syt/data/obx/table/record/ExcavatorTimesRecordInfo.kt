/*
 * Holds one excavator work event, which is sent to a server as multipart form parts and passed
 * between Android components through a Parcel. isDataReportSupport decides from the record's
 * report state and its age whether it may still be reported, and it reads an hour window from the
 * app-wide UserGlobalConfig through a Hilt entry point. asHttpParams turns the fields into
 * RequestBody parts and adds an image part only when imgPath names an existing file. writeToParcel
 * and CREATOR must handle the same fields in the same order, with a 0/1 flag before each nullable
 * number and each enum stored by its name.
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
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 挖机工作次数记录
 */
data class ExcavatorTimesRecordInfo(
    @SerializedName("id")
    override var id: Long? = 0L,

    /**
     * 企业ID
     */
    @SerializedName("cid")
    var companyId: Long? = null,

    /**
     * 工程项目ID
     */
    @SerializedName("pid")
    var projectionId: Long? = null,

    /**
     * 挖机捞斗工作照本地文件地址
     */
    @SerializedName("img_path")
    var imgPath: String? = null,

    /**
     * 经度
     */
    @SerializedName("coord_x")
    var longitude: Double? = null,

    /**
     * 纬度
     */
    @SerializedName("coord_y")
    var latitude: Double? = null,

    /**
     * 详细地址名
     */
    @SerializedName("work_address")
    var workAddress: String? = null,

    /**
     * 工地意义上的地块编号
     */
    @SerializedName("dkno")
    var landMassNo: String? = null,

    /**
     * 挖机车辆的编号（车牌）
     */
    @SerializedName("truck")
    var truckNo: String? = null,

    /**
     * 挖机作业粉尘等级
     */
    @SerializedName("dust")
    var dustNo: String? = null,

    /**
     * 是否装车/空车
     *
     * 空车：0
     * 重车：1
     */
    @SerializedName("load_type")
    var loadType: Int? = 0,

    /**
     * 被运载装填的工程车车牌号
     */
    @SerializedName("zcode")
    var transportCarNo: String? = null,

    @SerializedName("loss")
    override var dataType: DataRecordType = DataRecordType.Normal,

    @SerializedName("user_id")
    override var userId: String? = null,

    @SerializedName("ctime")
    override var createTime: Long? = null,

    @SerializedName("utime")
    override var updateTime: Long? = null,

    @SerializedName("is_delete")
    var isDelete: Boolean = false,

    @SerializedName("upload_state")
    override var uploadState: DataUploadState = DataUploadState.Wait,

    @SerializedName("report_type")
    override var reportType: DataReportType = DataReportType.None,

    @SerializedName("report_action")
    override var reportAction: DataReportAction = DataReportAction.None,

    ) : Parcelable, IDataRecordInfo {

    /**
     * 是否支持上报：未上报过，且创建时间在配置的小时范围内（默认5小时）
     */
    fun isDataReportSupport(context: Context): Boolean {
        // Only records whose reportType and reportAction are both still None, and whose createTime
        // is set and not later than now, can qualify; a null createTime goes straight to false.
        if (this.reportType == DataReportType.None && this.reportAction == DataReportAction.None &&
            this.createTime != null && this.createTime!! <= DateTimeUtils.getCurrentTimeMillis()
        ) {
            // The value is treated as a number of hours, since it is multiplied by 3,600,000
            // below; it falls back to 5 when the config, its settings or wjlbfw is null.
            val cachedConfigHoursMillis =
                EntryPointAccessors.fromApplication<UserGlobalConfig.EntryPointProvider>(context)
                    .provideUserGlobalConfig().excavatorConfig
                    ?.settings?.wjlbfw ?: 5
            // With 5 hours and now at 20,000,000 ms, the cutoff is 2,000,000, so a createTime of
            // 1,999,999 falls outside the window and the method returns false.
            if (DateTimeUtils.getCurrentTimeMillis() - cachedConfigHoursMillis * 60 * 60 * 1000L <= this.createTime!!) {
                return true
            }
        }
        return false
    }

    // Every scalar is sent as a text part: null strings become empty and null coordinates become
    // "0", so these keys are present even when the fields are unset.
    override fun asHttpParams(): Map<String, RequestBody> {
        val contentMap = mutableMapOf<String, RequestBody>()
        contentMap["cid"] = companyId?.toString().orEmpty().toRequestBody()
        contentMap["pid"] = projectionId?.toString().orEmpty().toRequestBody()
        contentMap["dkno"] = landMassNo.orEmpty().toRequestBody()
        contentMap["truck"] = truckNo.orEmpty().toRequestBody()
        contentMap["dust"] = dustNo.orEmpty().toRequestBody()
        // The stored loadType is shifted by one for the server, so 0 (empty) is sent as "1" and 1
        // (loaded) as "2"; a null value is treated as 0 and sent as "1".
        contentMap["onload"] = ((loadType ?: 0) + 1).toString().toRequestBody()
        // The record type is sent by its value property, while writeToParcel stores it by its enum
        // name.
        contentMap["loss"] = dataType.value.toString().toRequestBody()
        contentMap["coord_x"] = (longitude?.toString() ?: "0").toRequestBody()
        contentMap["coord_y"] = (latitude?.toString() ?: "0").toRequestBody()
        // createTime is kept in milliseconds but sent in whole seconds, so 1,700,000,123,456
        // becomes "1700000123"; a null time sends "0".
        contentMap["ctime"] =
            (createTime?.let { (createTime!! / 1000).toString() } ?: "0").toRequestBody()
        // The loaded truck's plate is sent only for Forgot records, and the zcode key is absent
        // for every other type.
        if (dataType == DataRecordType.Forgot) {
            contentMap["zcode"] = transportCarNo.orEmpty().toRequestBody()
        }
        // A null or empty path, or a file that no longer exists, adds no image part, and the
        // request goes out with only the text fields.
        imgPath?.let { imagePath ->
            if (imagePath.isNotEmpty()) {
                val imageFile = File(imagePath)
                if (imageFile.exists()) {
                    val fileName = imageFile.name
                    // 字段名后拼接filename，使表单中携带文件名
                    val fileAttribute = "img\";filename=\"${fileName}"
                    // 传入mediaType为"image/*"表明不严格限制图片类型
                    val imgPart = imageFile.asRequestBody("image/*".toMediaType())
                    contentMap[fileAttribute] = imgPart
                }
            }
        }
        // A new map is built on each call, so callers may change it without affecting the record.
        return contentMap
    }

    // Each nullable number is written as an int flag, 0 for null and 1 for present, followed by
    // its value only when present. Strings are written directly. createFromParcel reads in exactly
    // this order, so adding or moving a field needs the same change in both places.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id!!)
        }
        if (companyId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(companyId!!)
        }
        if (projectionId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(projectionId!!)
        }
        out.writeString(imgPath)
        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(longitude!!)
        }
        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(latitude!!)
        }
        out.writeString(workAddress)
        out.writeString(landMassNo)
        out.writeString(truckNo)
        out.writeString(dustNo)
        if (loadType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(loadType!!)
        }
        out.writeString(transportCarNo)
        // Enums are written by name, and on reading valueOf throws IllegalArgumentException for a
        // name that is not a constant of that enum.
        out.writeString(dataType.name)
        out.writeString(userId)
        if (createTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(createTime!!)
        }
        if (updateTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(updateTime!!)
        }
        // The Boolean is stored as 1 or 0, and on reading any nonzero int becomes true.
        out.writeInt(if (isDelete) 1 else 0)
        out.writeString(uploadState.name)
        out.writeString(reportType.name)
        out.writeString(reportAction.name)
    }

    // The parcel carries no file descriptors, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExcavatorTimesRecordInfo> {
        /**
         * The constructor arguments are read positionally in declaration order, which mirrors
         * writeToParcel. readString()!! is safe for the enum slots because the non-null enums
         * always wrote a name.
         */
        override fun createFromParcel(source: Parcel): ExcavatorTimesRecordInfo = source.run {
            ExcavatorTimesRecordInfo(
                // id
                readInt().let { if (it == 0) null else readLong() },
                // companyId
                readInt().let { if (it == 0) null else readLong() },
                // projectionId
                readInt().let { if (it == 0) null else readLong() },
                // imgPath
                readString(),
                // longitude
                readInt().let { if (it == 0) null else readDouble() },
                // latitude
                readInt().let { if (it == 0) null else readDouble() },
                // workAddress
                readString(),
                // landMassNo
                readString(),
                // truckNo
                readString(),
                // dustNo
                readString(),
                // loadType
                readInt().let { if (it == 0) null else readInt() },
                // transportCarNo
                readString(),
                // dataType
                readString()!!.let { DataRecordType.valueOf(it) },
                // userId
                readString(),
                // createTime
                readInt().let { if (it == 0) null else readLong() },
                // updateTime
                readInt().let { if (it == 0) null else readLong() },
                // isDelete
                readInt() != 0,
                // uploadState
                readString()!!.let { DataUploadState.valueOf(it) },
                // reportType
                readString()!!.let { DataReportType.valueOf(it) },
                // reportAction
                readString()!!.let { DataReportAction.valueOf(it) }
            )
        }

        /**
         * Supplies an array of the requested size with every slot null, as Parcelable.Creator
         * requires for array unparceling.
         */
        override fun newArray(size: Int): Array<ExcavatorTimesRecordInfo?> = arrayOfNulls(size)
    }
}
