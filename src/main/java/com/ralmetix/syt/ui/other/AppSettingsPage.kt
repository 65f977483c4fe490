/*
 * Builds the app settings screen. AppSettingsPage collects the Hilt view model's UI state, holds
 * the navigation controller and passes both into a stateless view as plain callbacks. That view
 * draws a title bar, an optional loading dialog, two confirmation dialogs, a list of setting rows
 * and a logout button, each driven by flags and values in the state. Rows that open web pages
 * navigate to a WebPage route built from a fixed URL. Dialog buttons call the model's dismiss
 * method before its logout or account-cancellation method, so the visibility flag is cleared
 * before the controller is handed over.
 */
package com.ralmetix.syt.ui.other

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ralmetix.syt.BuildConfig
import com.ralmetix.syt.R
import com.ralmetix.syt.core.route.NavRoute
import com.ralmetix.syt.ui.common.dialog.AlertMessageDialog
import com.ralmetix.syt.ui.common.dialog.DefaultLoadingDialog
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.CommonTitleBar
import com.ralmetix.syt.ui.common.widget.TextButton
import com.ralmetix.syt.uim.other.AppSettingsViewModel
import com.ralmetix.syt.utils.view.click
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.getStatusBarMaxHeightDp

/**
 * Connects the model and the controller to the view. Every action goes through a lambda here, so
 * the view never touches either one directly.
 */
@Composable
fun AppSettingsPage(
    controller: NavHostController = rememberNavController(),
    model: AppSettingsViewModel = hiltViewModel()
) {
    // LocalContext can only be read during composition, not inside the click lambdas below. It is
    // captured here because NavRoute.WebPage.buildRoute needs it when a row is tapped.
    val context = LocalContext.current
    // collectAsState turns the model's state stream into Compose state, so each new UIState
    // recomposes the view with the latest flags.
    val uiState by model.uiState.collectAsState()
    AppSettingsPageView(
        state = uiState,
        onBackPress = { controller.popBackStack() },
        onSureLogoutClick = { model.dismissLogoutAlertDialog(); model.logout(controller) },
        onCancelLogoutClick = { model.dismissLogoutAlertDialog() },
        onCancellationAccountClick = {
            model.dismissCancellationAccountAlertDialog()
            model.cancellationAccount(controller)
        },
        onGiveUpCancellationAccountClick = { model.dismissCancellationAccountAlertDialog() },
        onShowUserPrivacyClick = {
            val route = NavRoute.WebPage.buildRoute(context, "http://app.example/com/useright")
            controller.navigate(route)
        },
        onShowPrivacyPolicyClick = {
            val route = NavRoute.WebPage.buildRoute(context, "http://app.example/com/usersecret")
            controller.navigate(route)
        },
        onShowHelpAndFeedbackClick = {
            val route = NavRoute.WebPage.buildRoute(context, "http://app.example/com/advice")
            controller.navigate(route)
        },
        onShowAboutUsClick = {
            val route = NavRoute.WebPage.buildRoute(context, "http://app.example/com/about")
            controller.navigate(route)
        },
        onShowCancellationAccountClick = { model.showCancellationAccountAlertDialog() },
        onLogoutButtonClick = { model.showLogoutAlertDialog() }
    )
}

/**
 * Every parameter has a default, so this can be composed with no arguments: it shows an empty
 * UIState and ignores clicks.
 */
@Composable
private fun AppSettingsPageView(
    state: AppSettingsViewModel.UIState = AppSettingsViewModel.UIState(),
    onBackPress: () -> Unit = {},
    onSureLogoutClick: () -> Unit = {},
    onCancelLogoutClick: () -> Unit = {},
    onCancellationAccountClick: () -> Unit = {},
    onGiveUpCancellationAccountClick: () -> Unit = {},
    onShowUserPrivacyClick: () -> Unit = {},
    onShowPrivacyPolicyClick: () -> Unit = {},
    onShowHelpAndFeedbackClick: () -> Unit = {},
    onShowAboutUsClick: () -> Unit = {},
    onShowCancellationAccountClick: () -> Unit = {},
    onLogoutButtonClick: () -> Unit = {}
) {
    // The title bar takes its height from getStatusBarMaxHeightDp and then applies
    // statusBarsPadding, so the primary colour fills the area behind the status bar while the
    // title sits below it.
    Page(
        scaffoldBackgroundColor = with(ShunYunTongTheme) { colors.pageBackgroundColor },
        topBar = {
            CommonTitleBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(getStatusBarMaxHeightDp())
                    .background(ShunYunTongTheme.colors.primary)
                    .statusBarsPadding(),
                title = "设置", onNavigationBack = onBackPress
            )
        },
    ) {
        // Each flag is checked on its own, so which dialogs appear depends only on the state the
        // model emits.
        if (state.loadingDialogVisible) DefaultLoadingDialog()
        if (state.logoutAlertDialogVisible) {
            // Dismiss requests share the negative button's callback. A back press or a tap outside
            // the dialog therefore acts the same as pressing cancel.
            AlertMessageDialog(
                messageText = "确定要退出当前账户吗？",
                btnPositiveText = "好的",
                btnNegativeText = "取消",
                onBtnPositiveClick = onSureLogoutClick,
                onBtnNegativeClick = onCancelLogoutClick,
                onDismissRequest = onCancelLogoutClick
            )
        }
        if (state.cancellationAlertDialogVisible) {
            // usePlatformDefaultWidth = false frees the dialog from the platform's default width.
            // TextAlign.Start keeps the numbered lines of the message aligned on the left.
            AlertMessageDialog(
                messageText = "确定要注销当前账户吗？\n1.无法再登录当前账号；\n2.注销行为无法撤销，无法恢复数据；\n3.所有信息将在72小时内已发合规删除。",
                btnPositiveText = "确定",
                btnNegativeText = "再想想",
                onBtnPositiveClick = onCancellationAccountClick,
                onBtnNegativeClick = onGiveUpCancellationAccountClick,
                onDismissRequest = onGiveUpCancellationAccountClick,
                properties = DialogProperties(usePlatformDefaultWidth = false),
                messageTextAlign = TextAlign.Start
            )
        }
        // Rows are 2dp apart. Rows that get an extra dp_6 top padding begin a new visual group:
        // user agreement, help, about and account cancellation.
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_2))
        ) {
            // A null accountName is shown as "---". The empty lambda still makes the row
            // clickable, but a tap does nothing.
            OperatorItemView("账号：${state.accountName ?: "---"}", {})
            OperatorItemView("用户协议", onShowUserPrivacyClick, Modifier.padding(top = dimensionResource(R.dimen.dp_6)))
            OperatorItemView("隐私政策", onShowPrivacyPolicyClick)
            OperatorItemView("帮助与反馈", onShowHelpAndFeedbackClick, Modifier.padding(top = dimensionResource(R.dimen.dp_6)))
            OperatorItemView("关于我们", onShowAboutUsClick, Modifier.padding(top = dimensionResource(R.dimen.dp_6)))
            // The content slot runs in the row's BoxScope. Aligning it CenterEnd places the
            // version name on the right while the label stays at CenterStart.
            OperatorItemView(
                "软件版本", {},
                content = { Text(modifier = Modifier.align(Alignment.CenterEnd), text = BuildConfig.VERSION_NAME, style = TextStyle(with(ShunYunTongTheme) { colors.textSecondaryColor }, fontDimensionResource(R.dimen.sp_12))) }
            )
            OperatorItemView("注销账号", onShowCancellationAccountClick, Modifier.padding(top = dimensionResource(R.dimen.dp_6)))
            LogoutButton(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_30)).fillMaxWidth(0.8f).height(dimensionResource(R.dimen.dp_48)),
                onClick = onLogoutButtonClick
            )
        }
    }
}

/**
 * Draws one full-width, 48dp white setting row with a bold label and an optional trailing slot.
 */
@Composable
private fun OperatorItemView(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (BoxScope.() -> Unit) = {}
) {
    // The caller's modifier is applied first. A top padding such as dp_6 therefore sits outside
    // the white background and the click area, showing the page colour as a gap, and the row is 6
    // + 48 = 54dp tall overall. The horizontal dp_16 padding comes last, so it only insets the
    // label and the slot.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_48))
            .background(Color.White)
            .click(
                rippleUnbounded = true,
                rippleRadius = Dp.Unspecified,
                rippleColor = Color.Unspecified,
                safeTime = 1200L,
                onClick = onClick
            )
            .padding(horizontal = dimensionResource(R.dimen.dp_16)),
        contentAlignment = Alignment.CenterStart
    ) {
        // The label is drawn first and content() after it, so trailing content draws on top where
        // they overlap.
        Text(text = text, style = TextStyle(with(ShunYunTongTheme) { colors.textPrimaryColor }, fontDimensionResource(R.dimen.sp_14), fontWeight = FontWeight.Bold))
        content()
    }
}

/**
 * The width and height come from the caller; here that is 80% of the width, centred by the Column,
 * and 48dp tall. The spaces inside the label spread its two characters apart.
 */
@Composable
private fun LogoutButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    TextButton(
        modifier = modifier, onClick = onClick,
        text = "退    出",
        textStyle = TextStyle(Color.White, fontDimensionResource(R.dimen.sp_16), fontWeight = FontWeight.Bold),
        shape = ShunYunTongTheme.shapes.small,
        colors = ButtonDefaults.textButtonColors(backgroundColor = ShunYunTongTheme.colors.primary)
    )
}
