/*
 * Declares the backend's user, project and work-record endpoints for Retrofit, each wrapped in
 * ApiResponseInfo. Suspend methods return the parsed envelope directly, while the multipart
 * uploads and dataReport return a Call that the caller must execute or enqueue. Paths start with a
 * slash, so Retrofit resolves them against the base URL's host root and discards any path the base
 * URL carries.
 */
package com.ralmetix.syt.api.service

import com.ralmetix.syt.api.resp.ApiResponseInfo
import com.ralmetix.syt.data.bean.ProjectionInfo
import com.ralmetix.syt.data.http.UserProfileInfo
import com.ralmetix.syt.data.http.WxLoginCallbackInfo
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query

interface AppApiService {

    @FormUrlEncoded
    @POST("/app.php/user/loginsms")
    suspend fun sendSmsCode(@Field("phone") phone: String?, @Field("verify") verifyCode: String?): ApiResponseInfo<Any>

    @FormUrlEncoded
    @POST("/app.php/user/login")
    suspend fun userLogin(
        @Field("account") account: String?,
        @Field("password") password: String?,
        @Field("verify") verifyText: String?
    ): ApiResponseInfo<UserProfileInfo>

    @POST("/app.php/user/logout")
    suspend fun userLogout(): ApiResponseInfo<Any>

    @FormUrlEncoded
    @POST("/app.php/user/regist")
    suspend fun userRegister(
        @Field("phone") phone: String?,
        @Field("sms") verifyCode: String?,
        @Field("password") password: String?,
        @Field("openid") openId: String?
    ): ApiResponseInfo<UserProfileInfo>

    @FormUrlEncoded
    @POST("/app.php/user/forgetpwd")
    suspend fun resetPassword(
        @Field("phone") phone: String?,
        @Field("sms") verifyCode: String?,
        @Field("password") password: String?
    ): ApiResponseInfo<Any>

    /**
     * A null wxCode omits the code query parameter entirely.
     */
    @GET("/app.php/user/wxlogin")
    suspend fun wechatLogin(@Query("code") wxCode: String?): ApiResponseInfo<WxLoginCallbackInfo>

    @GET("/app.php/user/uinfo")
    suspend fun getUserInfo(): ApiResponseInfo<UserProfileInfo>

    @GET("/app.php/pro/prolist")
    suspend fun getProjectionList(): ApiResponseInfo<List<ProjectionInfo>>

    @FormUrlEncoded
    @POST("/app.php/pro/setpromaster")
    suspend fun setCurrentProjection(@Field("id") id: Long?): ApiResponseInfo<Any>

    /**
     * With Any as the data type, Gson produces generic maps, lists, strings or doubles, so callers
     * must cast the result themselves.
     */
    @FormUrlEncoded
    @POST("/app.php/pro/getconfig")
    suspend fun getWorkConfigInfo(@Field("type") type: String?, @Field("cid") companyId: Long?, @Field("pid") projectionId: Long?): ApiResponseInfo<Any>

    @Multipart
    @POST("/app.php/pro/zcdj")
    fun uploadMuckCarsWorkRecord(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Call<ApiResponseInfo<Any>>

    @Multipart
    @POST("/app.php/pro/wjzc")
    fun uploadExcavatorTimesWorkRecord(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Call<ApiResponseInfo<Any>>

    @Multipart
    @POST("/app.php/pro/wjjs")
    fun uploadExcavatorTimeWorkRecord(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Call<ApiResponseInfo<Any>>

    @Multipart
    @POST("/app.php/pro/wjmb")
    fun uploadExcavatorReportRecord(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Call<ApiResponseInfo<Any>>

    @Multipart
    @POST("/app.php/pro/zcys")
    fun uploadMuckCarsCheckInWorkRecord(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Call<ApiResponseInfo<Any>>

    @Multipart
    @POST("/app.php/pro/ylrecord")
    fun uploadPetroleumWorkRecord(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Call<ApiResponseInfo<Any>>

    @POST("/app.php/user/accremove")
    suspend fun cancellationAccount(): ApiResponseInfo<Any>

    /**
     * The Long and Int fields are sent as decimal text, and null values are dropped from the form.
     */
    @FormUrlEncoded
    @POST("/app.php/pro/mistake")
    fun dataReport(
        @Field("cid") companyId: Long?,
        @Field("pid") projectionId: Long?,
        @Field("ctime") recordMillis: Long?,
        @Field("reason") errorType: Int?
    ): Call<ApiResponseInfo<Any>>
}
