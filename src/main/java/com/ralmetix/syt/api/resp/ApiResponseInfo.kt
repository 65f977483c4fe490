/*
 * Gson-mapped envelope for API replies: the code, msg and data keys fill private fields that are
 * exposed through the IBasicRespInfo accessors.
 */
package com.ralmetix.syt.api.resp

import com.google.gson.annotations.SerializedName
import com.zenvotec.api.resp.IBasicRespInfo

data class ApiResponseInfo<T>(
    @SerializedName("code")
    private var code: Int,
    @SerializedName("msg")
    private var message: String?,
    @SerializedName("data")
    private var data: T?
) : IBasicRespInfo<T> {

    override fun getCode(): Int {
        return code
    }

    override fun setCode(code: Int) {
        this.code = code
    }

    override fun getMessage(): String? {
        return message
    }

    override fun setMessage(message: String?) {
        this.message = message
    }

    override fun getData(): T? {
        return data
    }

    override fun setData(data: T?) {
        this.data = data
    }

    /**
     * Only a code of exactly 1 counts as success; 0, negatives and every other value are failures.
     * Data can be null even on success.
     */
    override fun isSuccessful(): Boolean {
        return code == 1
    }
}
