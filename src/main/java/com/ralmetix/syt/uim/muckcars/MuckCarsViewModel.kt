/*
 * Backs the muck-cars screen: it holds loading and alert dialog state, starts location polling at
 * an interval taken from the cached muck-cars config, and refreshes that config through the API
 * repository. initialize starts polling, judgeConfigAvailable decides whether a fetch is needed,
 * and getWorkConfigInfo runs the fetch and maps its callback into state. A failed fetch opens an
 * alert whose positive button runs the same fetch again.
 */
package com.ralmetix.syt.uim.muckcars

import android.content.Context
import android.os.Parcelable
import com.ralmetix.syt.api.repo.AppApiRepo
import com.ralmetix.syt.core.plugin.location.GeoLocationPlugin
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.WorkModeType
import com.ralmetix.syt.data.http.MuckCarConfigInfo
import com.ralmetix.syt.uim.base.BaseViewModel
import com.zenvotec.api.resp.ApiCallback
import com.zenvotec.framework.utils.view.showToastMessage
import javax.inject.Inject
import kotlinx.coroutines.Job

class MuckCarsViewModel @Inject constructor(
    private val geoLocationPlugin: GeoLocationPlugin,
    private val appApiRepo: AppApiRepo,
    private val userGlobalConfig: UserGlobalConfig,
) : BaseViewModel<MuckCarsViewModel.UIState>() {

    /**
     * Holds the current config request so a new call can cancel the previous one first.
     */
    private var getWorkConfigInfoJob: Job? = null

    fun initialize() {
        restartGeoLocation()
    }

    /**
     * The first state is seeded from the global config, so the account name and any cached config
     * show before a fetch.
     */
    override fun initialState(): UIState = UIState(
        accountName = userGlobalConfig.userProfileInfo?.account,
        configInfo = userGlobalConfig.muckCarsConfig,
    )

    override fun produceNewState(state: UIState): UIState {
        // copy() is shallow, so the new instance keeps the same values, including the click
        // lambda.
        return state.copy()
    }

    data class UIState(
        var loadingDialogVisible: Boolean = false,
        var alertDialogVisible: Boolean = false,
        var alertMessageText: String = "",
        var alertDialogPositiveButtonText: String = "确认",
        var alertDialogNegativeButtonText: String = "取消",
        var alertDialogPositionButtonClick: () -> Unit = {},

        var accountName: String? = null,

        var configInfo: MuckCarConfigInfo? = null,
    ) : BaseViewModel.UIState

    private fun restartGeoLocation() {
        //广播方式，开启/关闭
        userGlobalConfig.muckCarsConfig?.settings?.posi?.toInt() ?: 1
        //获取轮询时间间隔
        val posiTime = (userGlobalConfig.muckCarsConfig?.settings?.zczb ?: 2).toInt()

        // Polling starts only when allowGeoLocation is exactly true, since a null flag fails the
        // check.
        if (userGlobalConfig.allowGeoLocation == true) {
            this.geoLocationPlugin.startLocation(posiTime * 1_000L)
        }
    }

    fun dismissLoadingDialog() {
        applyNewState {
            loadingDialogVisible = false
        }
    }

    fun dismissAlertDialog() {
        applyNewState {
            alertDialogVisible = false
        }
    }

    fun judgeConfigAvailable(context: Context, onNext: () -> Unit = {}) {
        // A zero update time or the need-update flag triggers a silent fetch, and in that branch
        // onNext is never called.
        if (userGlobalConfig.muckCarsConfigUpdateTime == 0L || userGlobalConfig.muckCarsConfigNeedUpdate) {
            getWorkConfigInfo(context = context, showLoading = false)
        } else {
            onNext()
        }
    }

    fun getWorkConfigInfo(context: Context, showLoading: Boolean = false) {
        getWorkConfigInfoJob?.let {
            it.cancel()
            getWorkConfigInfoJob = null
        }

        applyNewState {
            alertDialogVisible = false
            loadingDialogVisible = showLoading
        }
        val wktype = WorkModeType.MuckCars
        // the repository stores the fetched config with its update time before calling back
        getWorkConfigInfoJob = appApiRepo.getWorkConfigInfo(this, wktype) { updateCallback ->
            applyNewState {
                loadingDialogVisible = false
                when (updateCallback) {
                    is ApiCallback.Success<*> -> {
                        // The safe cast gives null when the result is of another type, which
                        // clears configInfo in state.
                        configInfo = updateCallback.dataResult as? MuckCarConfigInfo
                        //重启轮询
                        restartGeoLocation()
                        if (showLoading) {//如果是手动更新的
                            context.showToastMessage("更新完成")
                        }
                    }

                    else -> {
                        // The alert text depends on whether a cached config exists, so the user
                        // can keep the old config or must fetch first.
                        if (userGlobalConfig.muckCarsConfig != null) {
                            alertMessageText = "您的配置需要失败，是否继续更新？"
                            alertDialogNegativeButtonText = "不了"
                            alertDialogPositiveButtonText = "继续更新"
                        } else {
                            alertMessageText = "暂无相关配置信息，请先更新"
                            alertDialogNegativeButtonText = "返回"
                            alertDialogPositiveButtonText = "好的"
                        }
                        alertDialogVisible = true
                        // The retry keeps the same showLoading flag, so a manual retry shows the
                        // loader and the completion toast again.
                        alertDialogPositionButtonClick = {
                            getWorkConfigInfo(context = context, showLoading = showLoading)
                        }

                        context.showToastMessage(updateCallback.message)
                    }
                }
            }
        }
    }
}
