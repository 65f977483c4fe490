/*
 * Wraps two WeChat open-platform calls: exchanging an authorization code for an access token, and
 * fetching the user profile with that token, reporting each outcome as an ApiCallback. The first
 * two functions each run one request through doApiHttpRegularRequest on the given ViewModel. They
 * turn a null response into an object with errCode -1, and turn a Success whose body carries a
 * nonzero errCode into ApiCallback.Error. getWechatAuthInfo chains both requests in a single
 * coroutine started by launchInScope, passing the token's accessToken and openid into the profile
 * request.
 */
package com.ralmetix.syt.core.plugin.tencent.api

import androidx.lifecycle.ViewModel

import com.ralmetix.syt.core.plugin.tencent.entity.WxAccessTokenCallbackInfo
import com.ralmetix.syt.core.plugin.tencent.entity.WxUserProfileInfo
import com.zenvotec.api.core.launchInScope
import com.zenvotec.api.core.doApiHttpRegularRequest
import com.zenvotec.api.core.exception.handleHttpErrorMessage
import com.zenvotec.api.resp.ApiCallback

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

/**
 * 微信开放平台接口
 */
object WxApiRepo {

    private const val WX_APP_ID = "YOUR_WX_APP_ID"
    private const val WX_SECRET = "YOUR_WX_APP_SECRET"

    /**
     * 微信登录获取accessToken
     */

    @JvmStatic
    fun getWxAccessToken(
        viewModel: ViewModel,
        wxCode: String?,
        onResult: (ApiCallback<WxAccessTokenCallbackInfo>) -> Unit
    ) =
        viewModel.doApiHttpRegularRequest({
            // Whatever this block returns becomes the data that doApiHttpRegularRequest reports to
            // the result handler below.
            val result = WxApiManager.getWxService().getWxAccessToken(
                appId = WX_APP_ID,
                secret = WX_SECRET,
                code = wxCode,
                grantType = "authorization_code"
            )
            // A null response becomes an object with errCode -1, so the handler reports an error
            // instead of a Success with no data.
            result ?: WxAccessTokenCallbackInfo(
                errCode = -1,
                errMsg = "获取微信登录信息失败"
            )
        }) { apiCallback ->
            when (apiCallback) {
                is ApiCallback.Success -> {
                    // WeChat reports failures inside a normally returned body, so a Success is
                    // checked again; a missing errCode or null data counts as 0. For example, the
                    // fallback above arrives as Error(-1, its errMsg).
                    if ((apiCallback.dataResult?.errCode ?: 0) == 0) {
                        onResult(apiCallback)
                    } else {
                        onResult(
                            ApiCallback.Error(
                                apiCallback.dataResult?.errCode,
                                apiCallback.dataResult?.errMsg
                            )
                        )
                    }
                }

                else -> {
                    // Errors and any other callback variants pass through unchanged.
                    onResult(apiCallback)
                }
            }

        }

    /**
     * 获取用户信息
     */

    @JvmStatic
    fun getUserProfileInfo(
        viewModel: ViewModel,
        accessToken: String?,
        openId: String?,
        onResult: (ApiCallback<WxUserProfileInfo>) -> Unit
    ) =
        viewModel.doApiHttpRegularRequest({
            val result = WxApiManager.getWxService().getUserProfileInfo(
                accessToken = accessToken,
                openId = openId,
                language = "zh_CN"
            )
            // Same fallback as in getWxAccessToken: a null response is reported as errCode -1.
            result ?: WxUserProfileInfo(
                errCode = -1, errMsg = "获取微信登录信息失败"
            )
        }) { apiCallback ->
            when (apiCallback) {
                is ApiCallback.Success -> {
                    // Same errCode check as for the token: 0 or missing is passed on as Success,
                    // anything else as Error.
                    if ((apiCallback.dataResult?.errCode ?: 0) == 0) {
                        onResult(apiCallback)
                    } else {
                        onResult(
                            ApiCallback.Error(
                                apiCallback.dataResult?.errCode,
                                apiCallback.dataResult?.errMsg
                            )
                        )
                    }
                }

                else -> {
                    onResult(apiCallback)
                }
            }

        }

    /**
     * 通过授权码依次获取accessToken和用户信息
     */

    @JvmStatic
    fun ViewModel.getWechatAuthInfo(
        wxCode: String?,
        onResult: (ApiCallback<WxUserProfileInfo>) -> Unit
    ): Job {
        // Calls the service directly inside one coroutine, so the profile request is sent only
        // after the token response passes its check. The returned Job lets the caller cancel both
        // steps.
        return this.launchInScope {
            try {
                val accessTokenResult = WxApiManager.getWxService().getWxAccessToken(
                    appId = WX_APP_ID,
                    secret = WX_SECRET,
                    code = wxCode,
                    grantType = "authorization_code"
                )
                // Here a null token result gives errCode 0, so it continues to the profile request
                // with a null accessToken and openid.
                if ((accessTokenResult?.errCode ?: 0) != 0) {
                    onResult(
                        ApiCallback.Error(
                            accessTokenResult?.errCode,
                            accessTokenResult?.errMsg ?: "获取微信登录信息失败"
                        )
                    )
                    // Ends the coroutine lambda, so no profile request is made after a token
                    // error.
                    return@launchInScope
                }
                // The token response's accessToken and openid are the inputs to this request.
                val userProfileResult = WxApiManager.getWxService().getUserProfileInfo(
                    accessToken = accessTokenResult?.accessToken, openId = accessTokenResult?.openid,
                    language = "zh_CN"
                )
                if ((userProfileResult?.errCode ?: 0) != 0) {
                    onResult(
                        ApiCallback.Error(
                            userProfileResult?.errCode,
                            userProfileResult?.errMsg ?: "获取微信登录信息失败"
                        )
                    )
                    return@launchInScope
                }
                // Only the profile reaches the caller; the token response is not passed on.
                onResult(
                    ApiCallback.Success(
                        code = 200,
                        message = "获取微信登录信息成功",
                        dataResult = userProfileResult
                    )
                )
            } catch (exception: CancellationException) {
                // Rethrown so coroutine cancellation propagates instead of being reported through
                // onResult.
                throw exception
            } catch (exception: Exception) {
                exception.printStackTrace()
                // Maps the exception to a code and message; a null message falls back to the
                // default text.
                val handleHttpErrorMessage = exception.handleHttpErrorMessage()
                onResult(
                    ApiCallback.Error(
                        handleHttpErrorMessage.code, handleHttpErrorMessage.message
                            ?: "获取微信登录信息失败"
                    )
                )
            }
        }
    }


}
