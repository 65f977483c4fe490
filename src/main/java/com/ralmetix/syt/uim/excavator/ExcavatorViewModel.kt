/*
 * Drives the excavator screen's state: it seeds UIState from UserGlobalConfig, gates the module
 * buttons on a selected land mass and a current work config, and fetches that config through
 * AppApiRepo. A fetch writes its result into both UIState and UserGlobalConfig, and a failed fetch
 * shows an alert whose positive button runs the same fetch again.
 */
package com.ralmetix.syt.uim.excavator

import android.content.Context
import androidx.navigation.NavHostController
import com.ralmetix.syt.api.repo.AppApiRepo
import com.ralmetix.syt.core.route.NavRoute
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.WorkModeType
import com.ralmetix.syt.data.http.ExcavatorConfigInfo
import com.ralmetix.syt.uim.base.BaseViewModel
import com.zenvotec.api.resp.ApiCallback
import com.zenvotec.framework.utils.view.showToastMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job

@HiltViewModel
class ExcavatorViewModel @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val appApiRepo: AppApiRepo,
    private val userGlobalConfig: UserGlobalConfig,
):BaseViewModel<ExcavatorViewModel.UIState>() {
    data class UIState(
        var loadingDialogVisible: Boolean = false,
        var alertDialogVisible: Boolean = false,
        var alertMessageText: String = "",
        var alertDialogPositiveButtonText: String = "确认",
        var alertDialogNegativeButtonText: String = "取消",
        var alertDialogPositionButtonClick: () -> Unit = {},
        var accountName: String? = null,
        var currentLandMass: String? = null,
        var configInfo: ExcavatorConfigInfo? = null
    ): BaseViewModel.UIState
    /**
     * Reads the cached account, land mass and config from UserGlobalConfig, so a new instance
     * starts from whatever an earlier fetch or selection stored there.
     */
    override fun initialState(): UIState = UIState(
        accountName = userGlobalConfig.userProfileInfo?.account,
        currentLandMass = userGlobalConfig.currentExcavatorWorkLandMass,
        configInfo = userGlobalConfig.excavatorConfig
    )

    /**
     * The data-class copy gives a new instance with the same values; the click lambda is shared,
     * not cloned.
     */
    override fun produceNewState(state: UIState): UIState = state.copy()

    fun dismissLoadingDialog() = applyNewState {
        loadingDialogVisible = false
    }

    fun dismissAlertDialog() = applyNewState {
        alertDialogVisible = false
    }

    fun onModuleClick(context: Context, index: Int, navController: NavHostController) {
        if(userGlobalConfig.currentExcavatorWorkLandMass.isNullOrEmpty()) {
            context.showToastMessage("请先选择地块信息")
        } else {
            // Index 6 gives the barcode route built with 1; any other index (for example 7 or -1)
            // gives the web page, where a null cid or pid is formatted as the text "null".
            val route = when (index) {
                0 -> NavRoute.ExcavatorTimesWork.route
                1 -> NavRoute.ExcavatorTimesWorkRecord.route
                2 -> NavRoute.ExcavatorTimeWork.route
                3 -> NavRoute.ExcavatorTimeWorkRecord.route
                4 -> NavRoute.ExcavatorReport.route
                5 -> NavRoute.ExcavatorReportRecord.route
                6 -> NavRoute.PetroleumBarcode.buildRoute(1)
                else -> NavRoute.WebPage.buildRoute(
                    context,
                    url = "http://app-host.example/user/gaswj?cid=%s&pid=%s".format(
                        userGlobalConfig.userProjectionInfo?.cid?.toString(),
                        userGlobalConfig.userProjectionInfo?.pid?.toString()
                    )
                )
            }
            // The route is worked out first, but navigation happens only when the config check
            // passes; otherwise a reload starts and this click does not navigate.
            judgeConfigAvailable {
                navController.navigate(route)
            }
        }
    }

    fun setCurrentLandMass(value: String?) {
        applyNewState {
            currentLandMass = value
        }
        userGlobalConfig.currentExcavatorWorkLandMass = value
    }

    // Runs onNext only when an up-to-date excavator config is cached; otherwise reloads the config.
    fun judgeConfigAvailable(onNext: () -> Unit = {}) =
        if (userGlobalConfig.excavatorConfigUpdateTime != 0L && userGlobalConfig.excavatorConfigNeedUpdate.not()) {
            onNext()
        } else {
            getWorkConfigInfo(false)
        }
    private var getWorkConfigInfoJob: Job? = null
    fun getWorkConfigInfo(showLoading: Boolean = false) {
        // Cancels any fetch still running, so repeated calls leave only the latest request to
        // update state.
        getWorkConfigInfoJob?.cancel()
        getWorkConfigInfoJob = null
        applyNewState {
            alertDialogVisible = false
            loadingDialogVisible = showLoading
        }

        val type = WorkModeType.Excavator
        getWorkConfigInfoJob = appApiRepo.getWorkConfigInfo(this, type) { callback ->
            applyNewState {
                loadingDialogVisible = false
                if (callback is ApiCallback.Success) {
                    configInfo = callback.dataResult.run {
                        this as? ExcavatorConfigInfo
                    }
                    // The first land mass from the new config replaces the selection, both here
                    // and globally; if there is none, both become null.
                    currentLandMass = configInfo?.landMassInfos?.firstOrNull().apply {
                        userGlobalConfig.currentExcavatorWorkLandMass = this
                    }
                    // The completion toast shows only for a fetch that showed the loading dialog.
                    if (showLoading) context.showToastMessage("更新完成")
                } else {
                    // The wording depends on whether a config is already cached globally, not on
                    // UIState.configInfo.
                    if (userGlobalConfig.excavatorConfig != null) {
                        alertMessageText = "您的配置需要失败，是否继续更新？"
                        alertDialogNegativeButtonText = "不了"
                        alertDialogPositiveButtonText = "继续更新"
                    } else {
                        alertMessageText = "暂无相关配置信息，请先更新"
                        alertDialogNegativeButtonText = "返回"
                        alertDialogPositiveButtonText = "好的"
                    }
                    alertDialogVisible = true
                    // Retrying keeps the same showLoading flag as the failed attempt.
                    alertDialogPositionButtonClick = {
                        getWorkConfigInfo(showLoading)
                    }
                    context.showToastMessage(callback.message)
                }
            }
        }
    }
}
