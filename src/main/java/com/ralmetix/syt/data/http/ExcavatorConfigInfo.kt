/*
 * Holds configuration received as JSON, which Gson maps through the SerializedName keys, and lets
 * it travel between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must stay mirror images, because a Parcel is a flat stream read strictly in write order. The
 * nested SettingsInfo is written inline inside its parent's stream. Every constructor parameter
 * has a default, so Kotlin also generates a no-argument constructor, and JSON keys that are absent
 * keep those defaults.
 */
package com.ralmetix.syt.data.http

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExcavatorConfigInfo(
    @SerializedName("appwj") var settings: SettingsInfo? = null,
    @SerializedName("gznr") var reportContents: List<String>? = null,
    @SerializedName("jffs") var paymentWays: List<String>? = null,
    @SerializedName("dkxx") var landMassInfos: List<String>? = null,
    @SerializedName("time") var updateTime: Long? = 0
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for it when it rebuilds the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ExcavatorConfigInfo> =
            object : Parcelable.Creator<ExcavatorConfigInfo> {
                override fun createFromParcel(parcel: Parcel): ExcavatorConfigInfo {
                    // Reads back exactly what writeToParcel wrote, in the same order. With
                    // settings present, the stream holds int 1, then SettingsInfo's five
                    // flag/value pairs, then three lists, then the updateTime flag and value.
                    // Reading any item out of turn misaligns every later value.
                    return ExcavatorConfigInfo(
                        if (parcel.readInt() == 0) null else SettingsInfo.CREATOR.createFromParcel(
                            parcel
                        ), parcel.createStringArrayList(), parcel.createStringArrayList(),
                        parcel.createStringArrayList(),
                        if (parcel.readInt() == 0) null else parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<ExcavatorConfigInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested settings block. Each field is nullable, but when it is constructed with no arguments
     * it takes the defaults shown, for example wjjs is 60.
     */
    data class SettingsInfo(
        @SerializedName("del") var deleteEnabled: Int? = null,     // 是否允许删除
        @SerializedName("wjjs") var wjjs: Long? = 60,             // 文件间隔时间，默认60
        @SerializedName("wjzd") var wjzd: Long? = 90,             // 文件时长设置，默认90
        @SerializedName("wjpz") var wjpz: Long? = 15,             // 默认15
        @SerializedName("wjlbfw") var wjlbfw: Int? = 5                // 文件列表范围，默认5
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SettingsInfo> =
                object : Parcelable.Creator<SettingsInfo> {
                    // The five flag/value reads must follow the field order used in writeToParcel
                    // below, and each value must use the same int or long width.
                    override fun createFromParcel(parcel: Parcel): SettingsInfo {
                        return SettingsInfo(
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            if (parcel.readInt() == 0) null else parcel.readLong(),
                            if (parcel.readInt() == 0) null else parcel.readLong(),
                            if (parcel.readInt() == 0) null else parcel.readLong(),
                            if (parcel.readInt() == 0) null else parcel.readInt()
                        )
                    }

                    override fun newArray(size: Int): Array<SettingsInfo?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each nullable field is written either as a single int 0 for null, or as int 1 followed
         * by the value. For example, wjjs = 60 writes 1 and then 60L.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (deleteEnabled == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(deleteEnabled!!)
            }
            if (wjjs == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(wjjs!!)
            }
            if (wjzd == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(wjzd!!)
            }
            if (wjpz == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(wjpz!!)
            }
            if (wjlbfw == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(wjlbfw!!)
            }
        }
    }

    /**
     * settings is written inline rather than through writeParcelable, so no class name is
     * recorded. That is why the reader calls SettingsInfo.CREATOR directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (settings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            settings!!.writeToParcel(parcel, flags)
        }
        // These lists need no presence flag. writeStringList writes -1 for a null list, and
        // createStringArrayList turns that back into null.
        parcel.writeStringList(reportContents)
        parcel.writeStringList(paymentWays)
        parcel.writeStringList(landMassInfos)
        // updateTime defaults to 0 and not null, so the flag is 0 only when null is set
        // explicitly.
        if (updateTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updateTime!!)
        }
    }
}
