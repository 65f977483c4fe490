/*
 * Carries the uid, token and openid that Gson fills from a login callback response, and makes them
 * Parcelable so they can be passed between Android components. Any of the three strings may be
 * null in both directions.
 */
package com.ralmetix.syt.data.http

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WxLoginCallbackInfo(
    @SerializedName("uid")
    var uid: String? = null,
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("openid")
    var openId: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(token)
        parcel.writeString(openId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WxLoginCallbackInfo> {
        /**
         * Reads must keep writeToParcel's order of uid, token, openId, or the fields swap values.
         */
        override fun createFromParcel(parcel: Parcel): WxLoginCallbackInfo {
            return WxLoginCallbackInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WxLoginCallbackInfo?> {
            return arrayOfNulls(size)
        }
    }
}
