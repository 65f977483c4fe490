/*
 * Holds the home screen state: the first state comes from the cached user profile in
 * UserGlobalConfig, then initialize() asks AppApiRepo for a fresh profile and copies its account,
 * projection and support info into the state. If that request fails, the cached values are used
 * again and a toast is shown. Module clicks turn an index into a navigation route.
 */
package com.ralmetix.syt.uim.main

import android.content.Context
import androidx.navigation.NavHostController
import com.ralmetix.syt.api.repo.AppApiRepo
import com.ralmetix.syt.core.route.NavRoute
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.bean.AppSupportInfo
import com.ralmetix.syt.data.bean.ProjectionInfo
import com.ralmetix.syt.data.http.UserProfileInfo
import com.ralmetix.syt.uim.base.BaseViewModel
import com.zenvotec.api.resp.ApiCallback
import com.zenvotec.framework.utils.view.showToastMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appApiRepo: AppApiRepo,
    private val userGlobalConfig: UserGlobalConfig,
) : BaseViewModel<HomeViewModel.UIState>() {

    override fun initialState(): UIState {
        val userProfileInfo = userGlobalConfig.userProfileInfo
        return UIState(
            userAccount = userProfileInfo?.account,
            projectionInfo = userProfileInfo?.projectionInfo,
            supportInfo = userProfileInfo?.supportInfo,
        )
    }

    /**
     * Returns a shallow data-class copy, so the nested ProjectionInfo and AppSupportInfo objects
     * are shared between the old and the new state.
     */
    override fun produceNewState(state: UIState): UIState = state.copy()

    /**
     * Uses the default showLoadingDialog = false, so this start-up refresh never shows the loading
     * dialog.
     */
    fun initialize() {
        getUserProfileInfo()
    }

    private fun showLoadingDialog() =
        applyNewState { loadingDialogVisible = true }

    fun dismissLoadingDialog() =
        applyNewState { loadingDialogVisible = false }

    /**
     * Indexes 0 to 2 map to fixed routes and 3 builds a web page route from the projection cid and
     * pid; a null cid or pid is formatted as the text null. Any other index, such as 5, gives
     * null, so nothing is navigated.
     */
    fun onModuleItemClick(navController: NavHostController, index: Int) {
        when (index) {
            0 -> NavRoute.Excavator.route
            1 -> NavRoute.MuckCars.route
            2 -> NavRoute.Petroleum.route
            3 -> userGlobalConfig.userProjectionInfo.let {
                NavRoute.WebPage.buildRoute(
                    context,
                    String.format("http://app-portal.example/user/data?cid=%s&pid=%s", it?.cid?.toString(), it?.pid?.toString())
                )
            }

            else -> null
        } ?.let { navController.navigate(it) }
    }

    private fun getUserProfileInfo(showLoadingDialog: Boolean = false) {
        // With no token the method returns before any state change, so no dialog is shown and the
        // cached state stays.
        if (userGlobalConfig.userToken.isNullOrEmpty()) return //如果token为空，取消本次请求
        if (showLoadingDialog) this.showLoadingDialog()
        // The whole result is handled inside one applyNewState block, so the flag and the three
        // fields change together in one new state.
        appApiRepo.getUserInfo(this) { callback ->
            applyNewState {
                when (callback) {
                    is ApiCallback.Success -> {
                        loadingDialogVisible = false
                        val dataResult = callback.dataResult
                        // A success whose dataResult is null clears all three fields rather than
                        // keeping the cached values.
                        userAccount = dataResult?.account //更新页面账号
                        projectionInfo = dataResult?.projectionInfo //更新投影面信息
                        supportInfo = dataResult?.supportInfo //更新底盘支撑信息
                    }

                    else -> {
                        // The flag is cleared in both branches, so a dialog shown by this request
                        // hides whether it succeeds or fails.
                        loadingDialogVisible = false
                        //请求失败时使用本地缓存的用户信息
                        val userProfileInfo = userGlobalConfig.userProfileInfo
                        userAccount = userProfileInfo?.account
                        projectionInfo = userProfileInfo?.projectionInfo
                        supportInfo = userProfileInfo?.supportInfo
                        context.showToastMessage(callback.message)
                    }
                }
            }
        }
    }

    /**
     * The fields are var so applyNewState blocks can assign them on the copy.
     */
    data class UIState(
        var loadingDialogVisible: Boolean = false,

        var userAccount: String? = null,
        var projectionInfo: ProjectionInfo? = null,
        var supportInfo: AppSupportInfo? = null,
    ) : BaseViewModel.UIState
}
