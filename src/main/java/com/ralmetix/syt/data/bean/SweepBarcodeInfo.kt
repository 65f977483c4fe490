/*
 * Carries identity and code fields, serialized to JSON under the SerializedName keys, then encoded
 * and rendered as a QR bitmap by drawBarcode. The companion from reverses that path, decoding a
 * scanned string and parsing it back into an instance, so both sides must use the same encoding.
 */
package com.ralmetix.syt.data.bean

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.ralmetix.syt.utils.base.DateTimeUtils
import com.ralmetix.syt.utils.base.toJsonString
import com.ralmetix.syt.utils.encrypt.toBase64Decrypt
import com.ralmetix.syt.utils.encrypt.toBase64Encrypt
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.king.zxing.util.CodeUtils
import com.zenvotec.framework.utils.app.AppUtils
import com.zenvotec.framework.utils.app.HiLogger

data class SweepBarcodeInfo(
    @SerializedName("cid")
    var cid: Long? = null,
    @SerializedName("pid")
    var pid: Long? = null,
    @SerializedName("uid")
    var userId: String? = null,
    @SerializedName("account")
    var accountName: String? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("time")
    var timeMillis: Long? = null
) {
    fun drawBarcode(context: Context): Bitmap? {
        // QR content: a copy stamped with the current time in seconds, as encrypted Base64 JSON
        val barcode = copy(timeMillis = DateTimeUtils.getCurrentTimeMillis() / 1_000L).toJsonString()?.toBase64Encrypt()

        // Centre logo for the QR code; it is null when the app icon is not a BitmapDrawable.
        val appIcon = (context.packageManager.getApplicationIcon("com.ralmetix.syt") as? BitmapDrawable)?.bitmap
        // The side length is 90% of the screen width, so 1080 px gives 972; a null encoded string
        // returns null before anything is drawn.
        return CodeUtils.createQRCode(
            barcode ?: return null,
            (AppUtils.getScreenWidth(context) * 0.9f).toInt(),
            appIcon,
        )
    }

    companion object {
        @JvmStatic
        fun from(encodedJson: String?): SweepBarcodeInfo? {
            // Null or empty input yields null without decoding.
            if (encodedJson.isNullOrEmpty()) {
                return null
            }
            val decodeInfo = encodedJson.toBase64Decrypt()
            // Parse failures are logged and mapped to null rather than thrown.
            return try {
                Gson().fromJson(decodeInfo, object : TypeToken<SweepBarcodeInfo>() {}.type)
            } catch (e: Exception) {
                HiLogger.singleton().printStackTrace(e)
                null
            }
        }
    }
}
