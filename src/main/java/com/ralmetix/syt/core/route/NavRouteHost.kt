/*
 * Builds the app's single navigation graph and picks its start screen from whether a stored user
 * token exists. AppNavigationHost creates one NavHostController and starts at Login or Home via
 * initialRoute. It registers every screen and one blocking dialog against that controller, with
 * shared horizontal slides for destinations that set none of their own. Alongside the graph,
 * UserTokenInvalidDetection uses the same controller to react to a token-invalid broadcast by
 * clearing the stored config and returning to Login. Two extensions read the current and previous
 * route strings.
 */
package com.ralmetix.syt.core.route

import android.content.Context
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.ralmetix.syt.core.receiver.DataUploadServiceReceiver
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.ui.common.dialog.AlertMessageDialog
import com.ralmetix.syt.ui.common.widget.TokenInvalidReceiver
import dagger.hilt.android.EntryPointAccessors

/**
 * Reads the token from the application-level UserGlobalConfig through a Hilt entry point, because
 * a plain top-level function has no injection of its own.
 */
private fun initialRoute(context: Context): NavRoute {
    val userToken = EntryPointAccessors.fromApplication(
        context,
        UserGlobalConfig.EntryPointProvider::class.java
    ).provideUserGlobalConfig().userToken

    // Only presence is checked: a null or empty token gives Login, and any other string, even an
    // expired one, gives Home, where the invalid-token detection below has to catch it.
    return if (userToken.isNullOrEmpty())
        NavRoute.Login
    else
        NavRoute.Home
}

@Composable
fun AppNavigationHost() {
    val context = LocalContext.current
    val controller = rememberNavController()
    // The isPop flag flips the slide direction, so back navigation moves the opposite way to
    // forward navigation.
    NavHost(
        navController = controller,
        startDestination = initialRoute(context).route,
        // 默认的页面切换动画，如果某些场景需要特殊动画，则可以使用 composable 中的属性单独设置
        enterTransition = { defaultEnterTransition() },
        exitTransition = { defaultExitTransition() },
        popEnterTransition = { defaultEnterTransition(isPop = true) },
        popExitTransition = { defaultExitTransition(isPop = true) },
    ) {
        // Back press and outside taps cannot dismiss this dialog, so it can only leave through the
        // controller passed to its content. usePlatformDefaultWidth = false lets that content set
        // its own width.
        dialog(
            route = NavRoute.PrivacyPolicyDialog.route,
            dialogProperties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            // PrivacyPolicyContent(controller) returns a composable function, which is then called
            // with the back stack entry. The Route-style screens instead take the controller and
            // entry directly.
            PrivacyPolicyContent(controller)(it)
        }

        composable(NavRoute.Login.route) {
            LoginRoute(controller, it)
        }

        // Register declares an "openId" argument, set up by NullableStringArgument, that its content can
        // read.
        composable(
            NavRoute.Register.route,
            arguments = listOf(navArgument("openId") { NullableStringArgument() })
        ) {
            RegisterRoute(controller, it)
        }

        composable(NavRoute.RetrievePassword.route) {
            RetrievePasswordRoute(controller, it)
        }

        composable(NavRoute.Home.route) {
            HomeRoute(controller, it)
        }

        composable(NavRoute.ProjectionChoose.route) {
            ProjectionChooseRoute(controller, it)
        }

        composable(NavRoute.Excavator.route) {
            ExcavatorRoute(controller, it)
        }
        composable(NavRoute.ExcavatorSettings.route) {
            ExcavatorSettingsRoute(controller, it)
        }
        composable(NavRoute.ExcavatorTimeWork.route) {
            // This Content factory's result takes two arguments: the composable block's receiver
            // scope (this) and the entry. Every Content destination below follows the same call
            // pattern.
            ExcavatorTimeWorkContent(controller)(this, it)
        }
        composable(NavRoute.ExcavatorTimeWorkRecord.route) {
            ExcavatorTimeWorkRecordContent(controller)(this, it)
        }
        composable(NavRoute.ExcavatorTimesWork.route) {
            ExcavatorTimesWorkContent(controller)(this, it)
        }
        composable(NavRoute.ExcavatorTimesWorkRecord.route) {
            ExcavatorTimesWorkRecordContent(controller)(this, it)
        }
        composable(NavRoute.ExcavatorReport.route) {
            ExcavatorReportContent(controller)(this, it)
        }
        composable(NavRoute.ExcavatorReportRecord.route) {
            ExcavatorReportRecordContent(controller)(this, it)
        }

        composable(NavRoute.MuckCars.route) {
            MuckCarsContent(controller)(this, it)
        }
        composable(NavRoute.MuckCarsWork.route) {
            MuckCarsWorkContent(controller)(this, it)
        }
        composable(NavRoute.MuckCarsCheckIn.route) {
            MuckCarsCheckInContent(controller)(this, it)
        }
        composable(NavRoute.MuckCarsWorkRecord.route) {
            MuckCarsWorkRecordRoute(controller, it)
        }
        composable(NavRoute.MuckCarsCheckInRecord.route) {
            MuckCarsCheckInRecordRoute(controller, it)
        }
        composable(NavRoute.MuckCarsSettings.route) {
            MuckCarsSettingsRoute(controller, it)
        }

        composable(NavRoute.Petroleum.route) {
            PetroleumRoute(controller, it)
        }
        // The three petroleum screens each declare a "type" argument, and each uses its own
        // builder, so the same key can be set up differently per screen.
        composable(
            NavRoute.PetroleumWork.route,
            arguments = listOf(navArgument("type") { PetroleumWorkArgument() })
        ) {
            PetroleumWorkRoute(controller, it)
        }
        composable(
            NavRoute.PetroleumWorkRecord.route,
            arguments = listOf(navArgument("type") { PetroleumWorkRecordArgument() })
        ) {
            PetroleumWorkRecordRoute(controller, it)
        }
        composable(
            NavRoute.PetroleumBarcode.route,
            arguments = listOf(navArgument("type") { PetroleumBarcodeTypeArgument() })
        ) {
            PetroleumBarcodeRoute(controller, it)
        }
        composable(NavRoute.PetroleumSettings.route) {
            PetroleumSettingsRoute(controller, it)
        }

        composable(NavRoute.AppSettings.route) {
            AppSettingsRoute(controller, it)
        }
        composable(NavRoute.AboutUs.route) {
            AboutUsRoute(controller, it)
        }

        // WebPage carries two nullable string arguments, so it can be reached with either one,
        // both or neither.
        composable(
            NavRoute.WebPage.route,
            arguments = listOf(
                navArgument("url") { NullableStringArgument() },
                navArgument("additionalHttpHeaders") { NullableStringArgument() }
            )
        ) {
            WebPageRoute(controller, it)
        }
    }

    // 检测用户 token 是否有效
    UserTokenInvalidDetection(controller)
}

/**
 * 默认滑动动画
 */
internal fun defaultEnterTransition(isPop: Boolean = false): EnterTransition =
    slideInHorizontally(
        tween(easing = LinearEasing)
    ) {
        // The lambda receives the full width and returns the starting offset. For a 1080 px width,
        // forward entry starts at 1080, coming in from the right, and pop entry starts at -1080,
        // coming in from the left.
        if (isPop) -it else it
    }

internal fun defaultExitTransition(isPop: Boolean = false): ExitTransition =
    slideOutHorizontally(
        tween(easing = LinearEasing)
    ) {
        // Mirrors the enter offsets. The outgoing screen ends at -width (leaving left) going
        // forward and at +width (leaving right) on pop, so both screens move in the same
        // direction.
        if (isPop) it else -it
    }

/**
 * 获取上一个路由地址
 * */
fun NavHostController.getPreviousRoute(): String? =
    previousBackStackEntry?.destination?.route

/**
 * 获取当前路由地址
 * */
val NavHostController.currentRoute: String?
    get() = currentDestination?.route

@Composable
private fun UserTokenInvalidDetection(controller: NavHostController) {
    val context = LocalContext.current
    // Remembered flag that drives the alert. Only the receiver callback below sets it to true, and
    // only the button click sets it back to false.
    var isShowTokenInValidAlertDialog by remember {
        mutableStateOf(false)
    }
    // The button clears the stored config before navigating, so Login starts without the stale
    // token. It resets the flag first so the alert is not drawn over the Login screen.
    if (isShowTokenInValidAlertDialog) {
        AlertMessageDialog(
            messageText = "您的登录信息已过期，需要重新登录",
            btnPositiveText = "好的，我知道了",
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            ),
            onBtnPositiveClick = {
                //  清空已保存的用户 Token 信息
                EntryPointAccessors.fromApplication(
                    context,
                    UserGlobalConfig.EntryPointProvider::class.java
                ).provideUserGlobalConfig().clear()
                isShowTokenInValidAlertDialog = false
                controller.navigate(NavRoute.Login.route) {
                    // userTokenInvalidNavOptions is applied inside the navigate builder, so it
                    // controls how the back stack is handled for this jump to Login.
                    userTokenInvalidNavOptions()
                }
            }
        )
    }

    // Each broadcast sets the flag and sends the stop command. A repeat broadcast while the alert
    // is open leaves the alert unchanged but sends the stop command again.
    TokenInvalidReceiver {
        isShowTokenInValidAlertDialog = true
        // 停止网络上传
        DataUploadServiceReceiver.sendStopCommand(context)
    }
}
