/*
 * Holds three optional strings that Gson fills from JSON through the annotated keys, and passes
 * them between Android components as a Parcelable. writeToParcel and CREATOR must handle the
 * fields in the same order (address, contacts, company), or values would land in the wrong field
 * after unparcelling.
 */
package com.ralmetix.syt.data.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppSupportInfo(
    @SerializedName("addr")
    var address: String? = null,
    @SerializedName("call")
    var contacts: String? = null,
    @SerializedName("com")
    var company: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(contacts)
        parcel.writeString(company)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppSupportInfo> {
            // readString returns the null that writeString stored, so a missing field stays null
            // after the round trip.
            override fun createFromParcel(parcel: Parcel): AppSupportInfo {
                return AppSupportInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AppSupportInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
