/*
 * Loads the petroleum work configuration from the server, stores it in the user's global config
 * and drives the loading spinner, alert dialog and toasts that go with the request. State starts
 * from the cached config and account name. A screen first calls judgeConfigAvailable, which either
 * continues at once or starts getWorkConfigInfo. That fetch replaces any running one, parses the
 * response into a typed config with a fresh update time, saves it, and then shows either the new
 * config or a retry dialog whose button starts the fetch again.
 */
package com.ralmetix.syt.uim.pretroleum

import android.content.Context

import com.ralmetix.syt.api.repo.AppApiRepo
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.WorkModeType
import com.ralmetix.syt.data.http.ExcavatorConfigInfo
import com.ralmetix.syt.data.http.MuckCarConfigInfo
import com.ralmetix.syt.data.http.PetroleumConfigInfo
import com.ralmetix.syt.uim.base.BaseViewModel
import com.ralmetix.syt.utils.base.DateTimeUtils
import com.ralmetix.syt.utils.base.toJsonString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvotec.api.resp.ApiCallback
import com.zenvotec.framework.utils.app.HiLogger
import com.zenvotec.framework.utils.view.showToastMessage

import javax.inject.Inject

import kotlinx.coroutines.Job

/**
 * Holds one UIState and changes it only through applyNewState blocks; the repository and global
 * config are injected.
 */
class PetroleumViewModel @Inject constructor(
    private val appApiRepo: AppApiRepo,
    private val userGlobalConfig: UserGlobalConfig
) : BaseViewModel<PetroleumViewModel.UIState>() {

    /**
     * The fetch in flight, kept so that a new request can cancel the previous one.
     */
    private var getWorkConfigInfoJob: Job? = null

    /**
     * Starts from whatever config and account are already stored, so the screen can show cached
     * data before any network call.
     */
    override fun initialState(): UIState {
        val configInfo = userGlobalConfig.petroleumConfig
        val accountName = userGlobalConfig.userProfileInfo?.account
        return UIState(accountName = accountName, configInfo = configInfo)
    }

    /**
     * Returns a shallow data-class copy, so the new instance shares the lambda and config
     * references with the old one.
     */
    override fun produceNewState(state: UIState): UIState {
        return state.copy()
    }

    fun dismissLoadingDialog() {
        applyNewState { loadingDialogVisible = false }
    }

    fun dismissAlertDialog() {
        applyNewState { alertDialogVisible = false }
    }

    /**
     * onNext runs only on the direct path; when a fetch is needed it is not called, and the caller
     * learns the result only through the state the fetch updates.
     */
    fun judgeConfigAvailable(context: Context, onNext: () -> Unit = {}) {
        // A stored config that is not flagged for update can be used directly; otherwise fetch it first
        if (userGlobalConfig.petroleumUpdateTime != 0L && !userGlobalConfig.petroleumConfigNeedUpdate) {
            onNext()
        } else {
            getWorkConfigInfo(context)
        }
    }

    fun getWorkConfigInfo(context: Context, showLoading: Boolean = false) {
        // Cancels an earlier request so its callback cannot overwrite state or global config after
        // this newer one starts.
        getWorkConfigInfoJob?.cancel()
        getWorkConfigInfoJob = null
        // Hides any retry dialog left from a failed attempt; the spinner is shown only when the
        // caller asks for it.
        applyNewState {
            alertDialogVisible = false
            loadingDialogVisible = showLoading
        }
        val workMode: WorkModeType = WorkModeType.Petroleum
        getWorkConfigInfoJob = appApiRepo.getWorkConfigInfo(this, workMode) { apiCallback ->
            val petroleumConfigInfo = when (apiCallback) {
                is ApiCallback.Success<*> -> {
                    // dataResult has no static type here, so it is turned back into JSON text and
                    // parsed again into the concrete config class below.
                    val json = apiCallback.dataResult?.let {
                        it.toJsonString()
                    }
                    val excavatorConfig = when (workMode) {
                        is WorkModeType.Excavator -> {
                            val result = json?.let {
                                try {
                                    Gson().fromJson<ExcavatorConfigInfo?>(
                                        it,
                                        object :
                                            TypeToken<ExcavatorConfigInfo?>() {}.type,
                                    )
                                } catch (e: Exception) {
                                    HiLogger.singleton().printStackTrace(e)
                                    null
                                }
                            }
                            result?.copy(
                                updateTime = DateTimeUtils.getCurrentTimeMillis(),
                            )
                        }
                        is WorkModeType.MuckCars -> {
                            val result = json?.let {
                                try {
                                    Gson().fromJson<MuckCarConfigInfo?>(
                                        it,
                                        object : TypeToken<MuckCarConfigInfo?>() {}.type,
                                    )
                                } catch (e: Exception) {
                                    HiLogger.singleton().printStackTrace(e)
                                    null
                                }
                            }
                            result?.copy(
                                updateTime = DateTimeUtils.getCurrentTimeMillis(),
                            )
                        }
                        else -> {
                            // A parse failure is logged and gives null rather than throwing, so a
                            // bad payload ends up as a null config, not a crash.
                            val result = json?.let {
                                try {
                                    Gson().fromJson<PetroleumConfigInfo?>(
                                        it,
                                        object : TypeToken<PetroleumConfigInfo?>() {}.type,
                                    )
                                } catch (e: Exception) {
                                    HiLogger.singleton().printStackTrace(e)
                                    null
                                }
                            }
                            // Stamps the parsed config with the current time in milliseconds; a
                            // null result stays null.
                            result?.copy(
                                updateTime = DateTimeUtils.getCurrentTimeMillis(),
                            )
                        }
                    }
                    // Writes the parsed value into the matching global config slot; a failed parse
                    // stores null there.
                    when (workMode) {
                        is WorkModeType.Excavator -> appApiRepo.userGlobalConfig.excavatorConfig =
                            excavatorConfig as? ExcavatorConfigInfo

                        is WorkModeType.MuckCars -> appApiRepo.userGlobalConfig.muckCarsConfig =
                            excavatorConfig as? MuckCarConfigInfo

                        else -> appApiRepo.userGlobalConfig.petroleumConfig =
                            excavatorConfig as? PetroleumConfigInfo
                    }
                    // Rebuilds the Success with the typed config in place of the raw payload, so
                    // the state update below reads a parsed object.
                    @Suppress("UNCHECKED_CAST")
                    (apiCallback as ApiCallback.Success<Any?>).copy(dataResult = excavatorConfig)
                }
                else -> apiCallback
            }
            applyNewState {
                loadingDialogVisible = false
                when (petroleumConfigInfo) {
                    is ApiCallback.Success<*> -> {
                        // Becomes null if parsing failed, even though the call itself succeeded.
                        configInfo = petroleumConfigInfo.dataResult as? PetroleumConfigInfo
                        // A toast confirms the update only for fetches the user started with the
                        // spinner on.
                        if (showLoading) {
                            context.showToastMessage(message = "更新完成")
                        }
                    }
                    else -> {
                        // The wording depends on whether a stored config still exists to fall back
                        // on.
                        if (userGlobalConfig.petroleumConfig != null) {
                            alertMessageText = "您的配置需要失败，是否继续更新？"
                            alertDialogNegativeButtonText = "不了"
                            alertDialogPositiveButtonText = "继续更新"
                        } else {
                            alertMessageText = "暂无相关配置信息，请先更新"
                            alertDialogNegativeButtonText = "返回"
                            alertDialogPositiveButtonText = "好的"
                        }
                        alertDialogVisible = true
                        // The positive button repeats the same request with the same showLoading
                        // flag.
                        alertDialogPositionButtonClick = {
                            getWorkConfigInfo(context, showLoading)
                        }
                        // Also shows the error message from the failed call.
                        context.showToastMessage(message = petroleumConfigInfo.message)
                    }
                }
            }
        }
    }

    /**
     * Fields are vars because applyNewState blocks assign them in place; the button defaults apply
     * until a failure sets new text.
     */
    data class UIState(
        var loadingDialogVisible: Boolean = false,
        var alertDialogVisible: Boolean = false,
        var alertMessageText: String = "",
        var alertDialogPositiveButtonText: String = "确认",
        var alertDialogNegativeButtonText: String = "取消",
        var alertDialogPositionButtonClick: () -> Unit = {},
        var accountName: String? = null,
        var configInfo: PetroleumConfigInfo? = null,
    ) : BaseViewModel.UIState
}
