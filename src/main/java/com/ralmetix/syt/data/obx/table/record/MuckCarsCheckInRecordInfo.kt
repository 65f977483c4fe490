/*
 * Holds one check-in record with three stops (the ztd load point, the ls on-load point and the dt
 * unload point), each with coordinates and a millisecond time, plus a list of location packets.
 * asHttpParams turns the record into multipart form parts for upload, converting times to seconds
 * and adding image files only when they exist on disk. writeToParcel and CREATOR.createFromParcel
 * move the record between Android components and must read and write the same fields, in the same
 * order, with the same presence flags, so a change to one needs the same change to the other.
 */
package com.ralmetix.syt.data.obx.table.record

import android.os.Parcel
import android.os.Parcelable
import com.ralmetix.syt.data.extra.DataRecordType
import com.ralmetix.syt.data.extra.DataReportAction
import com.ralmetix.syt.data.extra.DataReportType
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.obx.table.base.IDataRecordInfo
import com.ralmetix.syt.data.obx.table.location.GeoLocationRecordInfo
import com.ralmetix.syt.utils.base.toJsonString
import com.google.gson.annotations.SerializedName
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The time fields default to 0 rather than null, so a fresh record uploads "0" for every time,
 * while id and the text fields default to null. Being a data class, equality and copy cover every
 * constructor field, including the whole locationJson list.
 */
data class MuckCarsCheckInRecordInfo(
    @SerializedName("id")
    override var id: Long? = null,

    /**
     * 公司id
     */
    @SerializedName("cid")
    var companyId: Long? = null,

    /**
     * 项目id
     */
    @SerializedName("pid")
    var projectionId: Long? = null,

    /**
     * 挖机编号
     */
    @SerializedName("wjno")
    var excavatorNo: String? = null,

    /**
     * 装土方式
     */
    @SerializedName("state_ztd")
    var loadWorkMode: Int? = 0,

    /**
     * 装土点图片1
     */
    @SerializedName("img1")
    var image1: String? = null,

    /**
     * 装土点图片2
     */
    @SerializedName("img2")
    var image2: String? = null,

    /**
     * 装土点经纬度
     */
    @SerializedName("coord_ztd")
    var loadLatLng: String? = null,

    /**
     * 装土点签到时间（时间戳/ms）
     */
    @SerializedName("time_ztd")
    var loadTime: Long? = 0,

    /**
     * 路线编号
     */
    @SerializedName("lineno")
    var routeNo: String? = null,

    /**
     * 装载方式
     */
    @SerializedName("state_ls")
    var onLoadWorkMode: Int? = null,

    /**
     * 装卸点图片3
     */
    @SerializedName("img3")
    var image3: String? = null,

    /**
     * 装卸点图片4
     */
    @SerializedName("img4")
    var image4: String? = null,

    /**
     * 装卸点经纬度
     */
    @SerializedName("coord_ls")
    var onLoadLatLng: String? = null,

    /**
     * 装卸点签到时间（时间戳/ms）
     */
    @SerializedName("time_ls")
    var onLoadTime: Long? = 0,

    /**
     * 卸土点经纬度
     */
    @SerializedName("coord_dt")
    var unloadLatLng: String? = null,

    /**
     * 卸土点签到时间（时间戳/ms）
     */
    @SerializedName("time_dt")
    var unloadTime: Long? = 0,

    /**
     * 定位信息
     */
    @SerializedName("packet")
    var locationJson: List<GeoLocationRecordInfo>? = null,

    @SerializedName("loss")
    override var dataType: DataRecordType = DataRecordType.Normal,

    @SerializedName("user_id")
    override var userId: String? = null,

    @SerializedName("is_delete")
    var isDelete: Boolean = false,

    @SerializedName("ctime")
    override var createTime: Long? = 0,

    @SerializedName("update_time")
    override var updateTime: Long? = 0,

    @SerializedName("upload_state")
    override var uploadState: DataUploadState = DataUploadState.Wait,

    @SerializedName("report_type")
    override var reportType: DataReportType = DataReportType.None,

    @SerializedName("report_action")
    override var reportAction: DataReportAction = DataReportAction.None
) : Parcelable, IDataRecordInfo {

    // Builds 14 text parts, then adds up to 4 image parts, so the map holds 14 to 18 entries. id,
    // userId, isDelete, dataType, updateTime and the state and report enums are never sent. Null
    // values become empty strings, except ctime, which falls back to "0". Millisecond times are
    // divided by 1000 with integer division, so createTime 1700000123456 is sent as "1700000123"
    // and the milliseconds are dropped.
    override fun asHttpParams(): Map<String, RequestBody> {
        // A mutable map is needed because the apply block below adds image entries with set.
        // mutableMapOf keeps insertion order, so the parts come out in the order listed.
        return mutableMapOf(
            "cid" to (companyId?.toString() ?: "").toRequestBody(),
            "pid" to (projectionId?.toString() ?: "").toRequestBody(),
            "ctime" to (createTime?.let { "${it / 1000}" } ?: "0").toRequestBody(),
            "wjno" to (excavatorNo ?: "").toRequestBody(),
            "state_ztd" to (loadWorkMode?.toString() ?: "").toRequestBody(),
            "coord_ztd" to (loadLatLng ?: "").toRequestBody(),
            "time_ztd" to (loadTime?.let { "${it / 1000}" } ?: "").toRequestBody(),
            "lineno" to (routeNo ?: "").toRequestBody(),
            "state_ls" to (onLoadWorkMode?.toString() ?: "").toRequestBody(),
            "coord_ls" to (onLoadLatLng ?: "").toRequestBody(),
            "time_ls" to (onLoadTime?.let { "${it / 1000}" } ?: "").toRequestBody(),
            "coord_dt" to (unloadLatLng ?: "").toRequestBody(),
            "time_dt" to (unloadTime?.let { "${it / 1000}" } ?: "").toRequestBody(),
            "packet" to (locationJson?.map { it.toMapJson() }?.toJsonString() ?: "").toRequestBody(),
        ).apply {
            // A path is skipped when it is null, empty or points to no existing file, so a missing
            // image leaves its key out rather than sending an empty part. The key ends the quoted
            // part name and appends a filename attribute, which takes effect when the key is
            // placed inside a quoted Content-Disposition name. The keys img1 to img4 are distinct,
            // so one image never overwrites another.
            image1?.takeIf { it.isNotEmpty() }?.let { File(it) }?.takeIf { it.exists() }?.let {
                set("img1\";filename=\"${it.name}", it.asRequestBody("image/*".toMediaType()))
            }
            image2?.takeIf { it.isNotEmpty() }?.let { File(it) }?.takeIf { it.exists() }?.let {
                set("img2\";filename=\"${it.name}", it.asRequestBody("image/*".toMediaType()))
            }
            image3?.takeIf { it.isNotEmpty() }?.let { File(it) }?.takeIf { it.exists() }?.let {
                set("img3\";filename=\"${it.name}", it.asRequestBody("image/*".toMediaType()))
            }
            image4?.takeIf { it.isNotEmpty() }?.let { File(it) }?.takeIf { it.exists() }?.let {
                set("img4\";filename=\"${it.name}", it.asRequestBody("image/*".toMediaType()))
            }
        }
    }

    // Returns 0 because the parcel holds only primitives, strings and nested records, and no file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable number is written as an int flag (0 for null, 1 for present), followed by the
    // value only when it is present. Strings go straight through writeString, which records null
    // itself. The order here is the exact order createFromParcel reads in.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        if (companyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(companyId!!)
        }
        if (projectionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(projectionId!!)
        }
        parcel.writeString(excavatorNo)
        if (loadWorkMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(loadWorkMode!!)
        }
        parcel.writeString(image1)
        parcel.writeString(image2)
        parcel.writeString(loadLatLng)
        if (loadTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(loadTime!!)
        }
        parcel.writeString(routeNo)
        if (onLoadWorkMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(onLoadWorkMode!!)
        }
        parcel.writeString(image3)
        parcel.writeString(image4)
        parcel.writeString(onLoadLatLng)
        if (onLoadTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(onLoadTime!!)
        }
        parcel.writeString(unloadLatLng)
        if (unloadTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(unloadTime!!)
        }
        // The list is written as a presence flag, then its size, then each element's own
        // writeToParcel. The reader rebuilds it element by element with
        // GeoLocationRecordInfo.CREATOR, so that class must also read and write symmetrically, or
        // every field after the list will be misread.
        if (locationJson == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(locationJson!!.size)
            locationJson!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Enums are stored by constant name. The reader uses valueOf, which throws
        // IllegalArgumentException if the name does not match a constant of that enum.
        parcel.writeString(dataType.name)
        parcel.writeString(userId)
        // The Boolean is stored as 1 or 0 and read back as "not 0".
        parcel.writeInt(if (isDelete) 1 else 0)
        if (createTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createTime!!)
        }
        if (updateTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updateTime!!)
        }
        parcel.writeString(uploadState.name)
        parcel.writeString(reportType.name)
        parcel.writeString(reportAction.name)
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
    // mechanism looks up.
    companion object CREATOR : Parcelable.Creator<MuckCarsCheckInRecordInfo> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so these reads run top
         * to bottom and match the write order. Each flag read decides whether the value read
         * follows it. The non-null assertions on enum names hold only because writeToParcel always
         * writes a name.
         */
        override fun createFromParcel(parcel: Parcel): MuckCarsCheckInRecordInfo {
            return MuckCarsCheckInRecordInfo(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                companyId = if (parcel.readInt() == 0) null else parcel.readLong(),
                projectionId = if (parcel.readInt() == 0) null else parcel.readLong(),
                excavatorNo = parcel.readString(),
                loadWorkMode = if (parcel.readInt() == 0) null else parcel.readInt(),
                image1 = parcel.readString(),
                image2 = parcel.readString(),
                loadLatLng = parcel.readString(),
                loadTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                routeNo = parcel.readString(),
                onLoadWorkMode = if (parcel.readInt() == 0) null else parcel.readInt(),
                image3 = parcel.readString(),
                image4 = parcel.readString(),
                onLoadLatLng = parcel.readString(),
                onLoadTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                unloadLatLng = parcel.readString(),
                unloadTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                locationJson = if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { GeoLocationRecordInfo.CREATOR.createFromParcel(parcel) },
                dataType = DataRecordType.valueOf(parcel.readString()!!),
                userId = parcel.readString(),
                isDelete = parcel.readInt() != 0,
                createTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                updateTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                uploadState = DataUploadState.valueOf(parcel.readString()!!),
                reportType = DataReportType.valueOf(parcel.readString()!!),
                reportAction = DataReportAction.valueOf(parcel.readString()!!)
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<MuckCarsCheckInRecordInfo?> {
            return arrayOfNulls(size)
        }
    }
}
