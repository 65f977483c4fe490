/*
 * Backs the account settings screen by holding the stored account name and the visibility flags
 * for a loading indicator and two confirmation dialogs. The show and dismiss methods only flip
 * those flags. Logout and account cancellation call the API repository and, in its callback, clear
 * the stored user config, stop location tracking and navigate to the login route.
 */
package com.ralmetix.syt.uim.other

import android.content.Context
import androidx.navigation.NavController
import com.ralmetix.syt.api.repo.AppApiRepo
import com.ralmetix.syt.core.plugin.location.GeoLocationPlugin
import com.ralmetix.syt.core.route.NavRoute
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.uim.base.BaseViewModel
import com.zenvotec.api.resp.ApiCallback
import com.zenvotec.framework.utils.view.showToastMessage
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AppSettingsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appApiRepo: AppApiRepo,
    private val userGlobalConfig: UserGlobalConfig,
    private val geoLocationPlugin: GeoLocationPlugin
) : BaseViewModel<AppSettingsViewModel.UIState>() {

    data class UIState(
        var accountName: String? = null, //账号名称
        var loadingDialogVisible: Boolean = false, //加载
        var logoutAlertDialogVisible: Boolean = false, //退出登录弹框
        var cancellationAlertDialogVisible: Boolean = false //注销账号弹框
    ) : BaseViewModel.UIState


    /**
     * The account name is read once from the stored user config when the initial state is built.
     */
    override fun initialState(): UIState = UIState(userGlobalConfig.userAccount)

    /**
     * Returns a data class copy holding the same field values.
     */
    override fun produceNewState(state: UIState): UIState = state.copy()

    fun showLogoutAlertDialog() {
        applyNewState { logoutAlertDialogVisible = true }
    }

    fun dismissLogoutAlertDialog() {
        applyNewState { logoutAlertDialogVisible = false }
    }

    fun showCancellationAccountAlertDialog() {
        applyNewState { cancellationAlertDialogVisible = true }
    }

    fun dismissCancellationAccountAlertDialog() {
        applyNewState { cancellationAlertDialogVisible = false }
    }

    fun logout(navController: NavController) {
        // The callback does not inspect the result, so cleanup and navigation run on whatever
        // outcome it receives.
        appApiRepo.logout(this) {
            userGlobalConfig.clear()
            geoLocationPlugin.stopLocation()
            navController.navigate(NavRoute.Login.route) {
                // Removes any existing Login entry and everything above it, so only one Login sits
                // on the back stack.
                popUpTo(NavRoute.Login.route) { inclusive = true }
            }
        }
    }

    fun cancellationAccount(navController: NavController) {
        applyNewState { loadingDialogVisible = true }
        appApiRepo.cancellationAccount(this) {
            // Hidden before the branch, so the loading indicator clears on success and on failure
            // alike.
            applyNewState { loadingDialogVisible = false }
            if (it is ApiCallback.Success) {
                userGlobalConfig.clear()
                geoLocationPlugin.stopLocation()
                navController.navigate(NavRoute.Login.route) {
                    popUpTo(NavRoute.Login.route) { inclusive = true }
                }
                // Uses the application context, so the toast does not depend on the screen being
                // left.
                context.showToastMessage("账号注销成功!")
            } else {
                // On failure, the message carried by the callback result is shown and the user
                // stays on this screen.
                context.showToastMessage(it.message)
            }
        }
    }

}
