/*
 * Holds the fuel volume configuration that Gson maps from the "appyl", "ygbh" and "time" JSON
 * keys, and makes it Parcelable. The write order is the settings flag with the settings written
 * inline, then the tank number list, then the updateTime flag and long. createFromParcel reads
 * back in exactly that order, so the two methods must change together.
 */
package com.ralmetix.syt.data.http

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 油量配置信息
 */
data class PetroleumConfigInfo(
        @SerializedName("appyl")var settings: SettingsInfo? = null,
        @SerializedName("ygbh")var oilTankNos: List<String>? = null,
        @SerializedName("time")var updateTime: Long? = 0L
) : Parcelable {
    /**
     * A flag of 0 marks a null value with nothing after it, and 1 is followed by the value. For
     * example, updateTime = 0L writes 1 then 0L, which stays distinct from null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (settings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            settings!!.writeToParcel(parcel, flags)
        }
        // No flag is needed here, since writeStringList records a null list itself and
        // createStringArrayList restores it.
        parcel.writeStringList(oilTankNos)
        if (updateTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updateTime!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Unlike the muck car settings, every field defaults to null, so each one is written as a lone
     * 0 flag unless it is set.
     */
    data class SettingsInfo(
            /** 是否允许重新拍照 */
            @SerializedName("ylcp") var allowRetakePicture: Int? = null,
            /** 起始油量类型 */
            @SerializedName("ylstart") var startVolumeType: Int? = null,
            /** 是否可以删除数据 */
            @SerializedName("del") var deleteEnabled: Int? = null) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (allowRetakePicture == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(allowRetakePicture!!)
            }
            if (startVolumeType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(startVolumeType!!)
            }
            if (deleteEnabled == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(deleteEnabled!!)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SettingsInfo> {
            override fun createFromParcel(parcel: Parcel): SettingsInfo {
                // Flag and value pairs are read left to right for allowRetakePicture,
                // startVolumeType and deleteEnabled, matching writeToParcel.
                return SettingsInfo(if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<SettingsInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<PetroleumConfigInfo> {
        override fun createFromParcel(parcel: Parcel): PetroleumConfigInfo {
            // SettingsInfo's creator consumes the settings bytes in place, leaving the parcel at
            // the tank number list.
            return PetroleumConfigInfo(if (parcel.readInt() == 0) null else SettingsInfo.createFromParcel(parcel), parcel.createStringArrayList(), if (parcel.readInt() == 0) null else parcel.readLong())
        }

        override fun newArray(size: Int): Array<PetroleumConfigInfo?> {
            return arrayOfNulls(size)
        }
    }
}
