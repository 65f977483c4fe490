/*
 * Carries one record that Gson decodes from JSON, with the annotations mapping short keys onto the
 * properties, and lets it cross Android component boundaries as a Parcelable. writeToParcel emits
 * values in declaration order, and CREATOR reads them back in exactly that order. Adding, removing
 * or reordering a property therefore means changing both together. Nullable numbers travel as a
 * presence flag followed by the value, while strings rely on Parcel's own null handling.
 */
package com.ralmetix.syt.data.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProjectionInfo(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("cid")
    var cid: Long? = null,
    @SerializedName("pid")
    var pid: Long? = null,
    @SerializedName("pname")
    var name: String? = null,
    @SerializedName("cname")
    var company: String? = null,
    @SerializedName("is_wj")
    var excavatorVisible: Int? = 0,
    @SerializedName("is_zc")
    var muckCarsVisible: Int? = 0,
    @SerializedName("is_yl")
    var petroleumVisible: Int? = 0,
    @SerializedName("wjcode")
    var excavatorCode:String? = null,
    @SerializedName("zccode")
    var muckCarCode: String? = null,
    @SerializedName("ylcode")
    var petroleumCode: String? = null,
    @SerializedName("master")
    var isUsed: Int? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For id 42 the parcel gets int 1 then long 42; for null only int 0 is written, so the
        // reader must check the flag before reading a long.
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        if (cid == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(cid!!)
        }
        if (pid == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(pid!!)
        }
        // Strings need no flag because writeString records null itself; createFromParcel reads
        // them at the same two positions.
        parcel.writeString(name)
        parcel.writeString(company)
        // These properties default to 0 but are nullable, so the flag is still written; a null
        // here is restored as null, not as the default 0.
        if (excavatorVisible == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(excavatorVisible!!)
        }
        if (muckCarsVisible == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(muckCarsVisible!!)
        }
        if (petroleumVisible == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(petroleumVisible!!)
        }
        parcel.writeString(excavatorCode)
        parcel.writeString(muckCarCode)
        parcel.writeString(petroleumCode)
        // isUsed is written last, so it must stay the final read in createFromParcel.
        if (isUsed == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(isUsed!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProjectionInfo> {
            override fun createFromParcel(parcel: Parcel): ProjectionInfo {
                // Nullable numbers are preceded by a presence flag (0 = null)
                return ProjectionInfo(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ProjectionInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
