/*
 * Holds a user profile that Gson fills from the JSON keys uid, token, account, proInfo and
 * support, and lets it pass between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must agree on one field order: three strings, then a flag and optional
 * projection info, then a flag and optional support info.
 */
package com.ralmetix.syt.data.http

import android.os.Parcel
import android.os.Parcelable

import com.ralmetix.syt.data.bean.AppSupportInfo
import com.ralmetix.syt.data.bean.ProjectionInfo
import com.google.gson.annotations.SerializedName

data class UserProfileInfo(
    @SerializedName("uid") var uid: String? = null,
    @SerializedName("token") var token: String? = null,
    @SerializedName("account") var account: String? = null,
    @SerializedName("proInfo") var projectionInfo: ProjectionInfo? = null,
    @SerializedName("support") var supportInfo: AppSupportInfo? = null
) : Parcelable {

    /**
     * The write order is the wire format, so reordering these calls without changing
     * createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(token)
        parcel.writeString(account)
        // A leading 0/1 flag marks whether the nested object follows
        if (projectionInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            projectionInfo!!.writeToParcel(parcel, flags)
        }
        if (supportInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            supportInfo!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserProfileInfo> {
        override fun createFromParcel(parcel: Parcel): UserProfileInfo {
            // Arguments are evaluated left to right, so the reads follow the write order. A flag
            // of 0 yields null and skips the nested read; any other value hands the parcel to the
            // nested CREATOR.
            return UserProfileInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else ProjectionInfo.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else AppSupportInfo.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<UserProfileInfo?> {
            return arrayOfNulls(size)
        }
    }

}
