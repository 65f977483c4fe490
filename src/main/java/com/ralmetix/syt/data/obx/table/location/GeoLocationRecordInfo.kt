/*
 * Represents one captured position for a user, with Gson field names for JSON and a hand-written
 * Parcelable implementation. The from factory takes coordinates from a platform Location, the user
 * id from an application-level Hilt entry point, and both times from a single clock reading. Each
 * nullable number is parcelled as an int flag, 0 for null or 1 followed by the value, so
 * writeToParcel and Creator.createFromParcel must keep the same field order.
 */
package com.ralmetix.syt.data.obx.table.location

import android.content.Context
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.utils.base.DateTimeUtils
import com.ralmetix.syt.utils.base.toDateTimeString
import com.google.gson.annotations.SerializedName
import dagger.hilt.android.EntryPointAccessors

data class GeoLocationRecordInfo(
    @SerializedName("id") var id: Long? = 0L,
    @SerializedName("longitude") var longitude: Double? = 0.0,
    @SerializedName("latitude") var latitude: Double? = 0.0,
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("create_time") var createTime: Long? = null,
    @SerializedName("update_time") var updateTime: Long? = null,
) : Parcelable {
    /**
     * Omits id, userId and updateTime and uses camelCase keys instead of the serialized names; a
     * createTime of zero or below becomes an empty string, a null one stays null, and a positive
     * one is formatted with the pattern given.
     */
    fun toMapJson(): Map<String, Any?> {
        return mapOf(
            "longitude" to longitude,
            "latitude" to latitude,
            "createTime" to createTime?.let { if (it <= 0L) "" else it.toDateTimeString("yyyy-MM-dd HH:mm:ss") },
        )
    }
    /**
     * Builds the JSON-like text by hand: longitude and latitude are unquoted, so a null prints as
     * null, while createTime sits inside quotes, so a null time gives "createTime":"null" and 0
     * gives "createTime":"".
     */
    override fun toString() = """{"longitude":$longitude, "latitude":$latitude, "createTime":"${createTime?.let { if (it <= 0L) "" else it.toDateTimeString("yyyy-MM-dd HH:mm:ss") }}"}"""

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on the class, where Android expects to find
         * it when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GeoLocationRecordInfo> = Creator()

        @JvmStatic
        fun from(context: Context, location: Location): GeoLocationRecordInfo {
            val time = DateTimeUtils.getCurrentTimeMillis()
            // id is not passed, so it keeps its default of 0L rather than null.
            return GeoLocationRecordInfo(
                longitude = location.longitude,
                latitude = location.latitude,
                userId = EntryPointAccessors.fromApplication(
                    context,
                    UserGlobalConfig.EntryPointProvider::class.java
                ).provideUserGlobalConfig().userId,
                createTime = time,
                updateTime = time
            )
        }
    }

    class Creator : Parcelable.Creator<GeoLocationRecordInfo> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Each nullable number first consumes its presence int; userId is read with
            // readString, which returns null where writeString wrote null.
            GeoLocationRecordInfo(
                if (readInt() == 0) null else readLong(),
                if (readInt() == 0) null else readDouble(),
                if (readInt() == 0) null else readDouble(),
                readString(),
                if (readInt() == 0) null else readLong(),
                if (readInt() == 0) null else readLong(),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<GeoLocationRecordInfo>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        id.apply {
            if (this == null) writeInt(0) else {
                writeInt(1)
                writeLong(this)
            }
        }
        longitude.apply {
            if (this == null) writeInt(0) else {
                writeInt(1)
                writeDouble(this)
            }
        }
        latitude.apply {
            if (this == null) writeInt(0) else {
                writeInt(1)
                writeDouble(this)
            }
        }
        writeString(userId)
        createTime.apply {
            if (this == null) writeInt(0) else {
                writeInt(1)
                writeLong(this)
            }
        }
        updateTime.apply {
            if (this == null) writeInt(0) else {
                writeInt(1)
                writeLong(this)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeoLocationRecordInfo) return false

        if (id != other.id) return false
        // Casting to Any? makes the comparison use Double.equals instead of IEEE comparison, so
        // NaN equals NaN and 0.0 differs from -0.0, consistent with hashCode.
        if (longitude as Any? != other.longitude) return false
        if (latitude as Any? != other.latitude) return false
        if (userId != other.userId) return false
        if (createTime != other.createTime) return false
        if (updateTime != other.updateTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (updateTime?.hashCode() ?: 0)
        return result
    }
}
