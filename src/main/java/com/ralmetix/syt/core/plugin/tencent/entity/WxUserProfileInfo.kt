/*
 * Holds the WeChat user profile returned as JSON, which Gson maps through the SerializedName keys,
 * together with the error code and message it passes up to WxBaseCallbackInfo. It can cross Parcel
 * boundaries: writeToParcel flattens the eleven fields in declaration order, and createFromParcel
 * in CREATOR reads them back in that same order. The two must change together whenever a field is
 * added, removed or moved.
 */
package com.ralmetix.syt.core.plugin.tencent.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 微信用户信息
 */
data class WxUserProfileInfo(
    /**
     * 普通用户个人资料填写的国家
     */
    @SerializedName("country")
    val country: String? = null,
    /**
     * Union ID
     */
    @SerializedName("unionid")
    val unionid: String? = null,
    /**
     * 普通用户个人资料填写的省份
     */
    @SerializedName("province")
    val province: String? = null,
    /**
     * 普通用户个人资料填写的城市
     */
    @SerializedName("city")
    val city: String? = null,
    /**
     * 用户统一标识
     */
    @SerializedName("openid")
    val openid: String? = null,
    /**
     * 普通用户性别
     */
    @SerializedName("sex")
    val sex: Int? = null,
    /**
     * 普通用户昵称
     */
    @SerializedName("nickname")
    val nickname: String? = null,
    /**
     * 用户头像URL
     */
    @SerializedName("headimgurl")
    val headimgurl: String? = null,
    /**
     * 用户特权信息
     */
    @SerializedName("privilege")
    val privilege: List<String>? = null,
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

    /**
     * Nullable strings and the list are written directly, but each nullable Int is preceded by a
     * presence flag. For example, sex = null writes a single 0, while sex = 2 writes 1 and then 2.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(unionid)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(openid)
        sex.let{
            if(it == null) parcel.writeInt(0)
            else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(nickname)
        parcel.writeString(headimgurl)
        parcel.writeStringList(privilege)
        // This uses the same flag scheme as sex, so the reader consumes one int when the flag is 0
        // and two ints when it is 1.
        errCode.let{
            if(it == null) parcel.writeInt(0)
            else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(errMsg)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WxUserProfileInfo> =
            object : Parcelable.Creator<WxUserProfileInfo> {
                override fun createFromParcel(parcel: Parcel): WxUserProfileInfo {
                    // Arguments are evaluated left to right, so the reads run in the same order as
                    // the writes in writeToParcel. In each Int position, the flag that is read
                    // decides whether a second readInt happens, which keeps the later fields
                    // aligned.
                    return WxUserProfileInfo(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if(parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.createStringArrayList(),
                        if(parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<WxUserProfileInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
