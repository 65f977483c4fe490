/*
 * Holds one excavator work-time report (company, project, coordinates, work-time value, optional
 * image) as a record that can be passed through Android Parcels and uploaded as multipart form
 * fields. The writeToParcel method and CREATOR must agree on field order and on the int flags that
 * mark null numbers. asHttpParams turns the fields into request bodies, substituting "0" or an
 * empty string for nulls.
 */
package com.ralmetix.syt.data.obx.table.record

import android.os.Parcel
import android.os.Parcelable
import com.ralmetix.syt.data.extra.DataRecordType
import com.ralmetix.syt.data.extra.DataReportAction
import com.ralmetix.syt.data.extra.DataReportType
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.ExcavatorWorkTimeType
import com.ralmetix.syt.data.obx.table.base.IDataRecordInfo
import com.google.gson.annotations.SerializedName
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each property maps to the JSON key in its SerializedName annotation, so renaming a Kotlin
 * property keeps its wire name; note dataType travels under the key "loss".
 */
data class ExcavatorReportRecordInfo(
    @SerializedName("id")
    override var id: Long? = 0,

    @SerializedName("cid")
    var companyId: Long? = null,

    @SerializedName("pid")
    var projectionId: Long? = null,

    @SerializedName("img_path")
    var imgPath: String? = null,

    @SerializedName("num")
    var workTimeData: String? = null,

    @SerializedName("type")
    var workTimeType: ExcavatorWorkTimeType = ExcavatorWorkTimeType.Decimal,

    @SerializedName("coord_x")
    var longitude: Double? = null,

    @SerializedName("coord_y")
    var latitude: Double? = null,

    @SerializedName("work_address")
    var workAddress: String? = null,

    @SerializedName("loss")
    override var dataType: DataRecordType = DataRecordType.Normal,

    @SerializedName("user_id")
    override var userId: String? = null,

    @SerializedName("ctime")
    override var createTime: Long? = null,

    @SerializedName("update_time")
    override var updateTime: Long? = null,

    @SerializedName("is_delete")
    var isDelete: Boolean = false,

    @SerializedName("upload_state")
    override var uploadState: DataUploadState = DataUploadState.Wait,

    @SerializedName("report_type")
    override var reportType: DataReportType = DataReportType.None,

    @SerializedName("report_action")
    override var reportAction: DataReportAction = DataReportAction.None,
): Parcelable, IDataRecordInfo {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up when recreating instances.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<ExcavatorReportRecordInfo> =
            object : Parcelable.Creator<ExcavatorReportRecordInfo> {

                // Reads values in exactly the order writeToParcel writes them; each nullable
                // number is preceded by an int flag where 0 means null. Enums are restored with
                // valueOf on their stored name, so a null or unknown name throws instead of
                // falling back to a default.
                override fun createFromParcel(parcel: Parcel): ExcavatorReportRecordInfo =
                    ExcavatorReportRecordInfo(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        workTimeType = ExcavatorWorkTimeType.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readString(),
                        DataRecordType.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readInt() != 0,
                        DataUploadState.valueOf(parcel.readString()!!),
                        DataReportType.valueOf(parcel.readString()!!),
                        DataReportAction.valueOf(
                            parcel.readString()!!
                        ),
                    )

                // Creates an empty array of the requested size for Parcelable array handling.
                override fun newArray(size: Int): Array<ExcavatorReportRecordInfo?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * Only delegates to the interface default.
     */
    override fun isReportDataType(): Boolean {
        return super.isReportDataType()
    }

    /**
     * Builds multipart fields keyed by the same names as the JSON keys. A missing company, project
     * or coordinate is sent as "0", and missing workTimeData as an empty string.
     */
    override fun asHttpParams(): Map<String, RequestBody> {
        val cid = companyId?.toString() ?: "0"
        val pid = projectionId?.toString() ?: "0"
        val x = longitude?.toString() ?: "0"
        val y = latitude?.toString() ?: "0"
        // Converts milliseconds to whole seconds by integer division, so 1234567 becomes "1234"
        // and the remainder is dropped.
        val ct = createTime?.let { (it / 1000).toString() } ?: "0"

        val requestBodyMap = mutableMapOf(
            "cid" to cid.toRequestBody(),
            "pid" to pid.toRequestBody(),
            "coord_x" to x.toRequestBody(),
            "coord_y" to y.toRequestBody(),
            "type" to workTimeType.value.toString().toRequestBody(),
            "num" to (workTimeData ?: "").toRequestBody(),
            "ctime" to ct.toRequestBody(),
        )

        // The image part is added only when the path is non-empty and the file exists; otherwise
        // the request carries no img field and no error is raised.
        imgPath?.let {
            if (it.isNotEmpty()) {
                val imgFile = File(it)
                if (imgFile.exists()) {
                    // The key carries the file name into the multipart part header
                    requestBodyMap["img\";filename=\"${imgFile.name}"] = imgFile.asRequestBody("image/*".toMediaType())
                }
            }
        }

        return requestBodyMap
    }

    override fun describeContents(): Int = 0

    /**
     * Field order here is the parcel format; any change must be mirrored in createFromParcel.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The let block returns Unit, not null, so the elvis branch runs only when the value is
        // null, writing a 0 flag with no value after it.
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        companyId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        projectionId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(imgPath)
        parcel.writeString(workTimeData)
        // Enums are stored by name so createFromParcel can rebuild them with valueOf.
        parcel.writeString(workTimeType.name)

        longitude?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        latitude?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(workAddress)
        parcel.writeString(dataType.name)
        parcel.writeString(userId)
        createTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        updateTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        // The boolean is stored as an int, and createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (isDelete) 1 else 0)
        parcel.writeString(uploadState.name)
        parcel.writeString(reportType.name)
        parcel.writeString(reportAction.name)
    }
}
