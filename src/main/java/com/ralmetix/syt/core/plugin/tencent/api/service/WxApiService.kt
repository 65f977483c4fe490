package com.ralmetix.syt.core.plugin.tencent.api.service

import com.ralmetix.syt.core.plugin.tencent.entity.WxAccessTokenCallbackInfo
import com.ralmetix.syt.core.plugin.tencent.entity.WxUserProfileInfo
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 微信开放平台 OAuth 接口
 */
interface WxApiService {

    /**
     * 通过授权码获取 access_token
     */
    @GET("/sns/oauth2/access_token")
    suspend fun getWxAccessToken(
        @Query("appid") appId: String?,
        @Query("secret") secret: String?,
        @Query("code") code: String?,
        @Query("grant_type") grantType: String?,
    ): WxAccessTokenCallbackInfo?

    /**
     * 获取授权用户的个人信息
     */
    @GET("/sns/userinfo")
    suspend fun getUserProfileInfo(
        @Query("access_token") accessToken: String?,
        @Query("openid") openId: String?,
        @Query("lang") language: String?,
    ): WxUserProfileInfo?
}
