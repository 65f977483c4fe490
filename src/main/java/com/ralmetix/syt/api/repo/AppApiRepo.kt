/*
 * Wraps the app's backend calls. User, project and work-config requests go through the
 * doHttpApiRequest or doApiHttpRegularRequest extensions on the caller's ViewModel, return a Job
 * and deliver an ApiCallback. The upload and report methods only build a retrofit Call, which the
 * caller must run itself. Successful login, registration, WeChat login, profile and work-config
 * results are written into the shared UserGlobalConfig before the caller's callback runs, so code
 * reading that config inside the callback already sees the new values. getWorkConfigInfo reads the
 * current project back out of that same config.
 */
package com.ralmetix.syt.api.repo

import android.os.Parcelable
import android.util.Base64
import androidx.lifecycle.ViewModel
import com.ralmetix.syt.api.core.ApiManager
import com.ralmetix.syt.api.resp.ApiResponseInfo
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.bean.ProjectionInfo
import com.ralmetix.syt.data.extra.DataReportType
import com.ralmetix.syt.data.extra.WorkModeType
import com.ralmetix.syt.data.http.ExcavatorConfigInfo
import com.ralmetix.syt.data.http.MuckCarConfigInfo
import com.ralmetix.syt.data.http.PetroleumConfigInfo
import com.ralmetix.syt.data.http.UserProfileInfo
import com.ralmetix.syt.data.http.WxLoginCallbackInfo
import com.ralmetix.syt.data.obx.table.record.ExcavatorReportRecordInfo
import com.ralmetix.syt.data.obx.table.record.ExcavatorTimeRecordInfo
import com.ralmetix.syt.data.obx.table.record.ExcavatorTimesRecordInfo
import com.ralmetix.syt.data.obx.table.record.MuckCarsCheckInRecordInfo
import com.ralmetix.syt.data.obx.table.record.MuckCarsRecordInfo
import com.ralmetix.syt.data.obx.table.record.PetroleumRecordInfo
import com.ralmetix.syt.utils.base.DateTimeUtils
import com.ralmetix.syt.utils.base.toJsonString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvotec.api.core.doApiHttpRegularRequest
import com.zenvotec.api.core.doHttpApiRequest
import com.zenvotec.api.resp.ApiCallback
import com.zenvotec.framework.utils.app.HiLogger
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.Job
import retrofit2.Call
import javax.inject.Inject
import javax.inject.Singleton

/**
 * App接口请求仓库
 **/
@Singleton
class AppApiRepo @Inject constructor(
    val apiManager: ApiManager,
    val userGlobalConfig: UserGlobalConfig
) {

    /**
     * Lets code that is not injected by Hilt get this singleton repo from the SingletonComponent.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EntryPointProvider {
        fun provideAppApiRepo(): AppApiRepo
    }

    //------------- 用户
    fun sendSmsCode(
        viewModel: ViewModel,
        phone: String,
        callback: (ApiCallback<*>) -> Unit
    ): Job {
        // The token is the Base64 of "syt|" followed by the current epoch millis, for example the
        // bytes of "syt|1700000000000". It is computed inside the request lambda, so each call
        // sends a fresh value. The result is passed to the callback unchanged.
        return viewModel.doHttpApiRequest(apiReq = {
            val token = "syt|${System.currentTimeMillis()}".toByteArray()
                .let {
                    Base64.encodeToString(it, Base64.DEFAULT)
                }
            apiManager.apiService.sendSmsCode(phone, token)
        }, onResult = callback)
    }

    fun login(
        viewModel: ViewModel,
        account: String,
        password: String,
        callback: (ApiCallback<UserProfileInfo>) -> Unit
    ): Job {
        // Builds the same per-call token as sendSmsCode and sends it as verifyText.
        return viewModel.doHttpApiRequest({
            val token = "syt|${System.currentTimeMillis()}".toByteArray()
                .let {
                    Base64.encodeToString(it, Base64.DEFAULT)
                }
            apiManager.apiService.userLogin(account = account, password = password, verifyText = token)
        }, { result ->
            if (result is ApiCallback.Success) {
                userGlobalConfig.userAccount = account
                userGlobalConfig.userProfileInfo = result.dataResult
            }
            callback(result)
        })
    }

    fun wechatLogin(
        viewModel: ViewModel,
        wxCode: String,
        callback: (ApiCallback<WxLoginCallbackInfo>) -> Unit
    ): Job {
        // Uses the regular variant so that the raw ApiResponseInfo envelope comes back and its
        // inner code can be checked here. The callback always gets a result typed to
        // WxLoginCallbackInfo, never the envelope.
        return viewModel.doApiHttpRegularRequest({
            apiManager.apiService.wechatLogin(wxCode)
        }, { result: ApiCallback<ApiResponseInfo<WxLoginCallbackInfo>> ->
            when (result) {
                is ApiCallback.Success -> {
                    // There are two levels of status. The outer result code must be 200, and then
                    // the body's own code decides the outcome.
                    if (result.code == 200) {
                        val data = result.dataResult
                        // When the body is missing, data?.code is null. That case falls into the
                        // else branch and reports an Error with a null code and message.
                        when (val code = data?.code) {
                            1, 2 -> {//code为1或2时请求成功，为1时直接保存登录信息
                                val dataResult = data?.data
                                val token = dataResult?.token
                                // Only code 1 stores a profile, and that profile holds just uid
                                // and token. Code 2 leaves UserGlobalConfig untouched and is still
                                // passed on as Success with code 2. Code 1 is reported as 200, so
                                // callers can tell the two cases apart by the code.
                                if (code == 1) {
                                    userGlobalConfig.userProfileInfo = UserProfileInfo(
                                        uid = dataResult?.uid,
                                        token = token
                                    )
                                }
                                callback(
                                    ApiCallback.Success(
                                        code = if (code == 1) 200 else code,
                                        message = data?.message,
                                        dataResult = dataResult
                                    )
                                )
                            }

                            else -> {
                                callback(ApiCallback.Error(data?.code, data?.message))
                            }
                        }
                    } else {
                        callback(ApiCallback.Error(result.code, result.message))
                    }
                }

                else -> callback(ApiCallback.Error(result.code, result.message))
            }
        })
    }

    fun register(
        viewModel: ViewModel,
        phone: String,
        verifyCode: String,
        password: String,
        openId: String? = null,
        callback: (ApiCallback<UserProfileInfo>) -> Unit
    ): Job {
        // openId defaults to null and is passed through as given.
        return viewModel.doHttpApiRequest({
            apiManager.apiService.userRegister(phone, verifyCode, password, openId)
        }, { result ->
            if (result is ApiCallback.Success) {
                // The phone number becomes the stored account, the same way login stores the
                // account it was given.
                userGlobalConfig.userAccount = phone
                userGlobalConfig.userProfileInfo = result.dataResult
            }
            callback(result)
        })
    }

    fun resetPassword(
        viewModel: ViewModel,
        phone: String,
        verifyCode: String,
        password: String,
        callback: (ApiCallback<*>) -> Unit
    ): Job {
        return viewModel.doHttpApiRequest({
            apiManager.apiService.resetPassword(phone, verifyCode, password)
        }, callback)
    }

    fun getUserInfo(
        viewModel: ViewModel,
        callback: (ApiCallback<UserProfileInfo>) -> Unit
    ): Job {
        return viewModel.doHttpApiRequest({
            apiManager.apiService.getUserInfo()
        }, { result ->
            if (result is ApiCallback.Success) {
                // The fetched profile is copied with the token already held in UserGlobalConfig,
                // so refreshing the profile keeps the current session token. A Success with null
                // dataResult stores null and clears the saved profile.
                userGlobalConfig.userProfileInfo =
                    result.dataResult?.copy(token = userGlobalConfig.userToken)
            }
            callback(result)
        })
    }

    fun logout(
        viewModel: ViewModel,
        callback: (ApiCallback<*>) -> Unit
    ): Job {
        // Does not clear UserGlobalConfig itself. The response goes straight to the callback.
        return viewModel.doHttpApiRequest({
            apiManager.apiService.userLogout()
        }, callback)
    }

    //------------ 项目
    fun getProjectionList(
        viewModel: ViewModel,
        callback: (ApiCallback<List<ProjectionInfo>>) -> Unit
    ): Job {
        return viewModel.doHttpApiRequest({
            apiManager.apiService.getProjectionList()
        }, callback)
    }

    fun setCurrentProjection(
        viewModel: ViewModel,
        id: Long?,
        callback: (ApiCallback<*>) -> Unit
    ): Job {
        return viewModel.doHttpApiRequest({
            // The chosen project is not written to UserGlobalConfig here. getWorkConfigInfo keeps
            // using the projectionInfo of the stored profile until that profile is replaced, for
            // example by getUserInfo.
            apiManager.apiService.setCurrentProjection(id)
        }, callback)
    }

    /**
     * 获取:工作配置信息
     */
    fun <M : WorkModeType> getWorkConfigInfo(
        viewModel: ViewModel,
        workMode: M,
        callback: (ApiCallback<*>) -> Unit
    ): Job {
        return viewModel.doHttpApiRequest({
            // Company and project ids are read from the stored profile. With no profile or no
            // projectionInfo, both are sent as null.
            val projection = userGlobalConfig.userProfileInfo?.projectionInfo
            apiManager.apiService.getWorkConfigInfo(
                type = workMode.value,
                companyId = projection?.cid,
                projectionId = projection?.pid
            )
        }, { result ->
            if (result is ApiCallback.Success) {
                // The untyped payload is serialized back to JSON and then parsed into the config
                // class that workMode selects. A null payload skips parsing and yields null.
                val data = result.dataResult?.toJsonString()
                // Any mode other than Excavator or MuckCars is treated as petroleum. In every
                // branch, a parse failure is logged and gives null, and that null is still stored,
                // clearing the earlier config for that mode. A successful parse is stamped with
                // the current time as updateTime before it is stored.
                val dataResult: Parcelable? = when (workMode) {
                    is WorkModeType.Excavator -> {//挖机配置信息
                        var excavatorConfig: ExcavatorConfigInfo? = data?.let {
                            try {
                                Gson().fromJson<ExcavatorConfigInfo>(
                                    it,
                                    object : TypeToken<ExcavatorConfigInfo>() {}.type
                                )
                            } catch (e: Exception) {
                                HiLogger.singleton().printStackTrace(e)
                                null
                            }
                        }
                        excavatorConfig = excavatorConfig?.copy(updateTime = DateTimeUtils.getCurrentTimeMillis())
                        userGlobalConfig.excavatorConfig = excavatorConfig
                        excavatorConfig
                    }

                    is WorkModeType.MuckCars -> {//渣土车配置信息
                        var muckCarConfig: MuckCarConfigInfo? = data?.let {
                            try {
                                Gson().fromJson<MuckCarConfigInfo>(
                                    it,
                                    object : TypeToken<MuckCarConfigInfo>() {}.type
                                )
                            } catch (e: Exception) {
                                HiLogger.singleton().printStackTrace(e)
                                null
                            }
                        }
                        muckCarConfig = muckCarConfig?.copy(updateTime = DateTimeUtils.getCurrentTimeMillis())
                        userGlobalConfig.muckCarsConfig = muckCarConfig
                        muckCarConfig
                    }

                    else -> {//成品油配置信息
                        var petroleumConfig: PetroleumConfigInfo? = data?.let {
                            try {
                                Gson().fromJson<PetroleumConfigInfo>(
                                    it,
                                    object : TypeToken<PetroleumConfigInfo>() {}.type
                                )
                            } catch (e: Exception) {
                                HiLogger.singleton().printStackTrace(e)
                                null
                            }
                        }
                        petroleumConfig = petroleumConfig?.copy(updateTime = DateTimeUtils.getCurrentTimeMillis())
                        userGlobalConfig.petroleumConfig = petroleumConfig
                        petroleumConfig
                    }
                }
                // Success is passed on with dataResult replaced by the typed config, which may be
                // null.
                callback(result.copy(dataResult = dataResult))
            } else {
                // Non-success results skip storage entirely, so any earlier config for this mode
                // stays in place.
                callback(result)
            }
        })
    }

    //--------------- 上传工作记录
    //挖机--次数上传
    fun uploadExcavatorTimesWorkRecord(recordInfo: ExcavatorTimesRecordInfo): Call<ApiResponseInfo<Any>> {
        // Unlike the ViewModel-bound methods, each upload method only creates the Call from the
        // record's asHttpParams. Nothing is sent until the caller executes or enqueues it, and no
        // result is written to UserGlobalConfig.
        return apiManager.apiService.uploadExcavatorTimesWorkRecord(recordInfo.asHttpParams())
    }

    //挖机--计时上传
    fun uploadExcavatorTimeWorkRecord(recordInfo: ExcavatorTimeRecordInfo): Call<ApiResponseInfo<Any>> {
        // Timed excavator records use their own endpoint, separate from the count-based upload
        // above, though the params come from the same asHttpParams pattern.
        return apiManager.apiService.uploadExcavatorTimeWorkRecord(recordInfo.asHttpParams())
    }

    //挖机--日报数据上传
    fun uploadExcavatorReportRecord(recordInfo: ExcavatorReportRecordInfo): Call<ApiResponseInfo<Any>> {
        // The daily report also returns an unexecuted Call, so retries and error handling belong
        // to whoever runs it.
        return apiManager.apiService.uploadExcavatorReportRecord(recordInfo.asHttpParams())
    }

    //渣土车--工作记录上传
    fun uploadMuckCarsWorkRecord(recordInfo: MuckCarsRecordInfo): Call<ApiResponseInfo<Any>> {
        // Muck-car work records and check-in records below go to two different endpoints, each fed
        // by its own record type.
        return apiManager.apiService.uploadMuckCarsWorkRecord(recordInfo.asHttpParams())
    }

    //渣土车--入库（卸土）上传
    fun uploadMuckCarsCheckInWorkRecord(recordInfo: MuckCarsCheckInRecordInfo): Call<ApiResponseInfo<Any>> {
        return apiManager.apiService.uploadMuckCarsCheckInWorkRecord(recordInfo.asHttpParams())
    }

    //成品油--加油工作记录上传
    fun uploadPetroleumWorkRecord(recordInfo: PetroleumRecordInfo): Call<ApiResponseInfo<Any>> {
        // Petroleum records follow the same pattern: the Call is returned unsent for the caller to
        // run.
        return apiManager.apiService.uploadPetroleumWorkRecord(recordInfo.asHttpParams())
    }

    //数据上报
    fun dataReport(
        companyId: Long?,
        projectionId: Long?,
        errorType: DataReportType?,
        recordMillis: Long?
    ): Call<ApiResponseInfo<Any>> {
        // ctime is in whole seconds, with the remainder cut off: 1_700_000_123_456 ms becomes
        // 1_700_000_123. Null inputs are passed on as null.
        return apiManager.apiService.dataReport(
            companyId = companyId,
            projectionId = projectionId,
            recordMillis = recordMillis?.div(1000),
            errorType = errorType?.type
        )
    }

    //注销账号
    fun cancellationAccount(viewModel: ViewModel, callback: (ApiCallback<*>) -> Unit): Job {
        // Like logout, this leaves UserGlobalConfig unchanged and hands the response straight to
        // the callback.
        return viewModel.doHttpApiRequest({
            apiManager.apiService.cancellationAccount()
        }, callback)
    }
}
