/*
 * Holds the muck car configuration that Gson maps from JSON keys such as "appzc" and "time", and
 * makes it Parcelable so it can be passed between Android components. writeToParcel and the
 * CREATOR handle the same fields in the same order. The nested SettingsInfo bytes sit inline,
 * after their presence flag. Any field that is added or reordered must change on both sides, or
 * every later read is shifted.
 */
package com.ralmetix.syt.data.http

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 渣土车配置信息
 */
data class MuckCarConfigInfo(
        @SerializedName("appzc")var settings: SettingsInfo? = null,
        @SerializedName("wjbh")var wjbh: List<String>? = null,
        @SerializedName("lxbh")var lxbh: List<String>? = null,
        @SerializedName("dkxx")var dkxx: List<String>? = null,
        @SerializedName("time")var updateTime: Long? = 0L
) : Parcelable {
    /**
     * Each nullable scalar is preceded by a presence flag: 1 and then the value, or 0 alone. For
     * example, settings = null and updateTime = 1000 write int 0, the three lists, int 1, then
     * long 1000.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (settings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            settings!!.writeToParcel(parcel, flags)
        }
        // writeStringList records null lists itself, so no flag is written here, and
        // createStringArrayList gives back null for them.
        parcel.writeStringList(wjbh)
        parcel.writeStringList(lxbh)
        parcel.writeStringList(dkxx)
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
     * The defaults 5, 15, 5, 1 and 0 apply when an argument is omitted. The five fields are
     * parcelled as flag-and-int pairs in declaration order.
     */
    data class SettingsInfo(
            @SerializedName("zczb") var zczb: Int? = 5,
            @SerializedName("zcpz") var zcpz: Int? = 15,
            @SerializedName("zclbfw") var zclbfw: Int? = 5,
            @SerializedName("posi") var posi: Int? = 1,
            /** 是否可以删除数据 */
            @SerializedName("del") var deleteEnable: Int? = 0) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (zczb == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(zczb!!)
            }
            if (zcpz == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(zcpz!!)
            }
            if (zclbfw == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(zclbfw!!)
            }
            if (posi == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(posi!!)
            }
            if (deleteEnable == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(deleteEnable!!)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SettingsInfo> {
            override fun createFromParcel(parcel: Parcel): SettingsInfo {
                // Kotlin evaluates arguments left to right, so each flag is read just before its
                // value, in the write order zczb, zcpz, zclbfw, posi, deleteEnable. A value int is
                // read only when its flag is nonzero.
                return SettingsInfo(if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<SettingsInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<MuckCarConfigInfo> {
        override fun createFromParcel(parcel: Parcel): MuckCarConfigInfo {
            // SettingsInfo's creator reads the nested settings from this same parcel, which leaves
            // the position at the first list, as writeToParcel laid it out.
            return MuckCarConfigInfo(if (parcel.readInt() == 0) null else SettingsInfo.createFromParcel(parcel), parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.createStringArrayList(), if (parcel.readInt() == 0) null else parcel.readLong())
        }

        override fun newArray(size: Int): Array<MuckCarConfigInfo?> {
            return arrayOfNulls(size)
        }
    }
}
