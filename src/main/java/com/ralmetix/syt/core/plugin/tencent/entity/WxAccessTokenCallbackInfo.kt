/*
 * Holds the answer to exchanging a WeChat authorisation code for an access token. Gson reads it
 * from the JSON keys access_token, openid, errcode and errmsg. It travels between components as a
 * Parcelable, so writeToParcel and CREATOR must keep the same order: two strings, then a null
 * marker with the error code, then the error message.
 */
package com.ralmetix.syt.core.plugin.tencent.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 微信登录授权码换取的 access_token 信息
 */
data class WxAccessTokenCallbackInfo(
    /**
     * 接口调用凭证
     */
    @SerializedName("access_token")
    val accessToken: String? = null,
    /**
     * 授权用户唯一标识
     */
    @SerializedName("openid")
    val openid: String? = null,
    /**
     * 错误码
     */
    @SerializedName("errcode")
    override val errCode: Int? = null,
    /**
     * 错误信息
     */
    @SerializedName("errmsg")
    override val errMsg: String? = null,
) : WxBaseCallbackInfo(errCode, errMsg), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(openid)
        // A nullable Int cannot be written as one int, so 0 marks null and 1 is followed by the
        // value; for example, errCode 5 writes 1 then 5, while null writes only 0.
        errCode.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(errMsg)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WxAccessTokenCallbackInfo> =
            object : Parcelable.Creator<WxAccessTokenCallbackInfo> {
                override fun createFromParcel(parcel: Parcel): WxAccessTokenCallbackInfo {
                    // Reads in write order; at the error code the marker is read first, and the
                    // value is read only when the marker isn't 0, so a null code round-trips as
                    // null.
                    return WxAccessTokenCallbackInfo(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<WxAccessTokenCallbackInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
