package com.ralmetix.syt.core.plugin.tencent.entity

import android.os.Parcelable

/**
 * 微信开放平台接口回调的基础信息：出错时微信返回 errcode 与 errmsg，成功时二者缺省。
 * Subclasses override both with their JSON names; the copies here are transient so Gson reads only
 * the subclass fields.
 */
abstract class WxBaseCallbackInfo(
    /**
     * 错误码
     */
    @Transient
    open val errCode: Int?,
    /**
     * 错误信息
     */
    @Transient
    open val errMsg: String?,
) : Parcelable {

    override fun describeContents(): Int = 0
}
