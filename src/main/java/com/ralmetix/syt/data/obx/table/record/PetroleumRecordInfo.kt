/*
 * Holds one fuel record: meter readings, unit price, times, coordinates and up to four photo
 * paths. It is parcelable and read or written by Gson under short keys. Two helpers compute amount
 * and volume with BigDecimal from the string fields. asHttpParams turns the record into multipart
 * parts: text parts for most fields, then a file part for each photo path that names an existing
 * file.
 */
package com.ralmetix.syt.data.obx.table.record

import android.os.Parcelable
import com.ralmetix.syt.data.extra.DataRecordType
import com.ralmetix.syt.data.extra.DataReportAction
import com.ralmetix.syt.data.extra.DataReportType
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.PetroleumWorkType
import com.ralmetix.syt.data.obx.table.base.IDataRecordInfo
import com.google.gson.annotations.SerializedName
import com.zenvotec.framework.utils.number.toReservedDecimal
import java.io.File
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import kotlinx.parcelize.Parcelize
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Gson uses the SerializedName keys, and most of the same keys reappear in asHttpParams.
 * managerNo, isDelete and userId are not sent there. id defaults to 0 rather than null.
 */
@Parcelize
data class PetroleumRecordInfo(
    @SerializedName("id")
    override var id: Long? = 0,
    @SerializedName("cid")
    var companyId: Long? = null,
    @SerializedName("pid")
    var projectionId: Long? = null,
    @SerializedName("type")
    var operatorType: PetroleumWorkType? = PetroleumWorkType.AddPetroleum,
    @SerializedName("manager_no")
    var managerNo: String? = null,
    @SerializedName("gascan")
    var gasCan: String? = null,
    @SerializedName("car_no")
    var deviceNo: String? = null,
    @SerializedName("car_type")
    var deviceType: Int? = null,
    @SerializedName("price")
    var unitPrice: String? = null,
    @SerializedName("time_start")
    var operateStartTime: Long? = null,
    @SerializedName("num_start")
    var operateStartVolume: String? = null,
    @SerializedName("img1")
    var operateStartImgPath: String? = null,
    @SerializedName("coord_start")
    var operateStartCoordinate: String?/*经纬度*/ = null,
    @SerializedName("time_end")
    var operateEndTime: Long? = null,
    @SerializedName("num_end")
    var operateEndVolume: String? = null,
    @SerializedName("img2")
    var operateEndImgPath: String? = null,
    @SerializedName("coord_end")
    var operateEndCoordinate: String/*经纬度*/? = null,
    @SerializedName("img3")
    var extraImg1Path: String? = null,
    @SerializedName("img4")
    var extraImg2Path: String? = null,
    @SerializedName("is_delete")
    var isDelete: Boolean = false,
    @SerializedName("loss")
    override var dataType: DataRecordType = DataRecordType.Normal,
    @SerializedName("user_id")
    override var userId: String? = null,
    @SerializedName("ctime")
    override var createTime: Long? = null,
    @SerializedName("update_time")
    override var updateTime: Long? = null,
    @SerializedName("upload_state")
    override var uploadState: DataUploadState = DataUploadState.Wait,
    @SerializedName("report_type")
    override var reportType: DataReportType = DataReportType.None,
    @SerializedName("report_action")
    override var reportAction: DataReportAction = DataReportAction.None
) : Parcelable, IDataRecordInfo {

    /**
     * 获取加油金额
     */
    fun getAddVolumePrice(): String {
        // The volume is the end reading minus the start reading, with a missing start read as 0
        // and a missing end giving zero. A non-numeric or empty string makes the BigDecimal
        // constructor throw NumberFormatException.
        val volume = operateEndVolume?.let { BigDecimal(it).subtract(BigDecimal(operateStartVolume ?: "0")) } ?: BigDecimal.ZERO
        val price = BigDecimal(unitPrice ?: "0")
        // A negative difference is clamped to zero, so a falling reading gives no amount. For
        // example, start 100, end 120 and price 7.2 give 20 × 7.2 = 144.0 before formatting.
        return (price * if (volume >= BigDecimal.ZERO) volume else BigDecimal.ZERO).toReservedDecimal()
    }

    /**
     * 获取加油量
     */
    fun getEnterOilVolume(): String {
        // Here the volume is the start reading minus the end reading, with a missing end read as
        // 0. With start 144 and no end reading, the volume is 144.
        val volume = operateStartVolume?.let { BigDecimal(it).subtract(BigDecimal(operateEndVolume ?: "0")) } ?: BigDecimal.ZERO
        val price = BigDecimal(unitPrice ?: "0")
        // A zero or negative price returns the placeholder before the division, so a zero divisor
        // never reaches divide().
        if (price <= BigDecimal.ZERO) return "---"
        // divide with DECIMAL128 keeps up to 34 significant digits, rounding half-even, before
        // formatting. For example, 144 / 7.2 gives 20.
        return (if (volume >= BigDecimal.ZERO) volume else BigDecimal.ZERO)
            .divide(price, MathContext.DECIMAL128)
            .toReservedDecimal()
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    /**
     * 数据转请求参数
     */
    override fun asHttpParams(): Map<String, RequestBody> {
        // Null ids and times become "0", and null strings become empty parts. Times are kept in
        // milliseconds and sent as whole seconds through integer division, so 1999 ms becomes "1".
        val params = mutableMapOf<String, RequestBody>(
            "type" to (operatorType ?: PetroleumWorkType.AddPetroleum).value.toString().toRequestBody(),
            "cid" to (companyId?.toString() ?: "0").toRequestBody(),
            "pid" to (projectionId?.toString() ?: "0").toRequestBody(),
            "gascan" to (gasCan ?: "").toRequestBody(),
            "car_no" to (deviceNo ?: "").toRequestBody(),
            "car_type" to (deviceType?.toString() ?: "").toRequestBody(),
            "price" to (unitPrice ?: "").toRequestBody(),
            "num_start" to (operateStartVolume ?: "").toRequestBody(),
            "num_end" to (operateEndVolume ?: "").toRequestBody(),
            "coord_start" to (operateStartCoordinate ?: "").toRequestBody(),
            "coord_end" to (operateEndCoordinate ?: "").toRequestBody(),
            "time_start" to (operateStartTime?.let { it / 1000L }?.toString() ?: "0").toRequestBody(),
            "time_end" to (operateEndTime?.let { it / 1000L }?.toString() ?: "0").toRequestBody(),
            "ctime" to (createTime?.let { it / 1000L }?.toString() ?: "0").toRequestBody()
        )
        operateStartImgPath?.takeIf { it.isNotEmpty() }?.let { File(it) }?.takeIf { it.exists() }?.let {
            val requestBody = it.asRequestBody("image/*".toMediaType())
            params.put(
                "img1\";filename=\"${it.name}",
                requestBody
            )
        }
        // This uses the same existence check and key layout for the end photo under img2.
        operateEndImgPath?.takeIf { it.isNotEmpty() }?.let { File(it) }?.takeIf { it.exists() }?.let {
            val requestBody = it.asRequestBody("image/*".toMediaType())
            params.put(
                "img2\";filename=\"${it.name}",
                requestBody
            )
        }
        // The first extra photo goes under img3 with the same checks.
        extraImg1Path?.takeIf { it.isNotEmpty() }?.let { File(it) }?.takeIf { it.exists() }?.let {
            val requestBody = it.asRequestBody("image/*".toMediaType())
            params.put(
                "img3\";filename=\"${it.name}",
                requestBody
            )
        }
        // The second extra photo goes under img4 with the same checks.
        extraImg2Path?.takeIf { it.isNotEmpty() }?.let { File(it) }?.takeIf { it.exists() }?.let {
            val requestBody = it.asRequestBody("image/*".toMediaType())
            params.put(
                "img4\";filename=\"${it.name}",
                requestBody
            )
        }
        // The result holds the fourteen text parts plus zero to four image parts, depending on
        // which photo files exist.
        return params
    }
}
