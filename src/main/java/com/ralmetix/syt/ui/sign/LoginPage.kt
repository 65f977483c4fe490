/*
 * Builds the login screen in Compose and connects it to LoginViewModel and the navigation
 * controller. LoginPage collects the model's UI state, passes it down and turns each user action
 * into a model call or a navigation, while LoginPageView and its private children only lay out
 * views and report events upward. Typed text and the agreement checkbox flow through
 * model.applyNewState, come back as a new uiState and redraw the form. On first composition an
 * effect listens for the privacy dialog's "granted" result and opens that dialog when consent is
 * not yet stored. Each successful login goes to Home and removes Login from the back stack.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ralmetix.syt.R
import com.ralmetix.syt.core.route.NavRoute
import com.ralmetix.syt.data.extra.BackHandlerForExitApplication
import com.ralmetix.syt.ui.common.dialog.DefaultLoadingDialog
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.CommonInputText
import com.ralmetix.syt.ui.common.widget.TextButton
import com.ralmetix.syt.ui.common.widget.WechatLoginCallbackReceiver
import com.ralmetix.syt.uim.sign.LoginViewModel
import com.ralmetix.syt.utils.view.click
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter
import com.ralmetix.syt.utils.view.noRippleClick
import com.zenvotec.api.resp.ApiCallback
import com.zenvotec.framework.utils.view.showToastMessage
import kotlinx.coroutines.delay

/**
 * 登录页面
 */
@Composable
fun LoginPage(
    controller: NavHostController = rememberNavController(),
    model: LoginViewModel = hiltViewModel()
) {
    // The context is needed by the model's login calls, by the toast shown on a failed WeChat
    // result, and to build the web page routes.
    val context = LocalContext.current
    // Each applyNewState call on the model yields a new state here, and that recomposes the whole
    // form.
    val state by model.uiState.collectAsState()

    //协议权限处理逻辑，未同意隐私政策时展示隐私政策弹窗
    LaunchedEffect(Unit) {
        // Read when the effect starts, before the dialog navigation below, so the entry is the one
        // showing this page.
        val entry = controller.currentBackStackEntry
        // The privacy dialog hands its result back through this entry's savedStateHandle under
        // "granted". Using the entry as the LifecycleOwner removes the observer when this back
        // stack entry is destroyed. Each emitted value overwrites isAllowRule, so the dialog's
        // answer sets the agreement checkbox. If there is no current entry, nothing is observed.
        // It is added once per entry: one added again on returning from another page would be
        // handed the stored answer and undo the user's own tick.
        entry?.savedStateHandle?.getLiveData<Boolean>("granted")?.takeUnless { it.hasObservers() }?.observe(entry) { granted ->
            // Agreeing is kept, so the dialog is not shown again on later starts.
            if (granted) model.setGrantedPrivacyPolicy(true)
            // A refusal only clears the checkbox: setGrantedPrivacyPolicy is called for true
            // alone, so a stored agreement is never reset from here.
            model.applyNewState { allowRule = granted }
        }
        // With consent already stored, the page shows no dialog and the checkbox keeps whatever
        // state the model holds.
        if (!model.isGrantedPrivacyPolicy()) {
            // If the page leaves composition during the 300 ms wait, the effect is cancelled and
            // the dialog is not opened.
            delay(300) //延迟执行，先展示界面
            // The dialog route reports its answer through the "granted" key observed above.
            controller.navigate(NavRoute.PrivacyPolicyDialog.route)
        }
    }

    // Every callback here either updates model state or navigates. Toggling the agreement flips
    // the current allowRule, so each tap inverts it whatever its value was.
    LoginPageView(
        state = state,
        onHandleWechatLoginCallback = { result ->
            if (result is ApiCallback.Success) {
                // The WeChat result's data is passed on to the model, which calls exactly one of
                // the two callbacks: onSuccess for a known user, or onBindAccountRequire with an
                // openId that the register route receives.
                model.getWechatUserInfo(
                    context,
                    result.dataResult,
                    onSuccess = {
                        controller.navigate(NavRoute.Home.route) {
                            // Removing Login itself (inclusive) means Back from Home does not
                            // return to the login form.
                            popUpTo(NavRoute.Login.route) { inclusive = true }
                        }
                    },
                    onBindAccountRequire = { openId ->
                        controller.navigate(NavRoute.Register.buildRoute(openId))
                    },
                )
            } else {
                // Any result other than Success is reported only by a toast of its message; state
                // and navigation stay unchanged.
                context.showToastMessage(result.message)
            }
        },
        onAccountNameChanged = {
            model.applyNewState { userPhone = it }
        },
        onPasswordChanged = {
            model.applyNewState { userPassword = it }
        },
        onSubmitLoginClick = {
            model.login(context, onProtocolNoGranted = {
                controller.navigate(NavRoute.PrivacyPolicyDialog.route)
            }, onSuccess = {
                controller.navigate(NavRoute.Home.route) {
                    // Same back-stack clearing as the WeChat success path, so both ways of logging
                    // in leave Home as the root.
                    popUpTo(NavRoute.Login.route) { inclusive = true }
                }
            })
        },
        onAllowRuleChanged = {
            model.applyNewState { allowRule = !allowRule }
        },
        onRegisterClick = {
            controller.navigate(NavRoute.Register.buildRoute())
        },
        onRetrieverPasswordClick = {
            controller.navigate(NavRoute.RetrievePassword.route)
        },
        onShowUserPolicyClick = {
            controller.navigate(
                NavRoute.WebPage.buildRoute(context, "http://app.example/com/useright")
            )
        },
        onShowPrivacyPolicyClick = {
            controller.navigate(
                NavRoute.WebPage.buildRoute(context, "http://app.example/com/usersecret")
            )
        },
        onWechatLoginClick = {
            model.requestWechatLogin(context)
        },
        onAboutUsClick = {
            controller.navigate(
                NavRoute.WebPage.buildRoute(context, "http://app.example/com/about")
            )
        }
    )
}

/**
 * Takes no view model, only state and callbacks; every parameter has a default, so the preview
 * below can draw it with an empty UIState.
 */
@Composable
private fun LoginPageView(
    state: LoginViewModel.UIState = LoginViewModel.UIState(),
    onHandleWechatLoginCallback: (ApiCallback<String>) -> Unit = {},
    onAccountNameChanged: (String) -> Unit = {},
    onPasswordChanged: (String) -> Unit = {},
    onSubmitLoginClick: () -> Unit = {},
    onAllowRuleChanged: () -> Unit = {},
    onRegisterClick: () -> Unit = {},
    onRetrieverPasswordClick: () -> Unit = {},
    onShowUserPolicyClick: () -> Unit = {},
    onShowPrivacyPolicyClick: () -> Unit = {},
    onWechatLoginClick: () -> Unit = {},
    onAboutUsClick: () -> Unit = {},
) {
    // systemBarsPadding keeps the content clear of the status and navigation bars, so the
    // bottom-anchored footer is not hidden behind them.
    Page(modifier = Modifier.systemBarsPadding()) {
        val margin = dimensionResource(R.dimen.dp_12)
        // Delegated to the newest lambda LoginPage passed in, so the receiver gets the current
        // handler on each recomposition.
        val handleWechatLoginCallback by rememberUpdatedState(onHandleWechatLoginCallback)

        //捕获按键事件进行回退控制
        BackHandlerForExitApplication()

        // WeChat results reach the page through this receiver and are handed to the callback; the
        // page, not this view, decides what success or failure does.
        WechatLoginCallbackReceiver(handleWechatLoginCallback)

        // Composed only while loadingDialogVisible is true; once the model clears the flag, the
        // dialog leaves composition.
        if (state.loadingDialogVisible) DefaultLoadingDialog()

        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            // Logo and form hang from the top of the screen, and the WeChat block and footer stack
            // up from the bottom. The two groups are not linked to each other, so the space
            // between them is whatever the screen height leaves.
            val (logoRef, accountRef, wechatRef, bottomRef) = createRefs()

            LogoView(
                modifier = Modifier.constrainAs(logoRef) {
                    // The 12 dp margin comes from the dimension resource read above.
                    top.linkTo(parent.top, margin = margin)
                    centerHorizontallyTo(parent)
                }
            )
            AccountInputView(
                modifier = Modifier.constrainAs(accountRef) {
                    // The form starts below the logo, so a taller logo pushes the whole form down.
                    top.linkTo(logoRef.bottom, margin = margin)
                    start.linkTo(parent.start, margin = margin)
                    end.linkTo(parent.end, margin = margin)
                    // fillToConstraints stretches the form between the start and end links, which
                    // makes it the screen width minus two margins.
                    width = Dimension.fillToConstraints
                },
                accountName = state.userPhone.orEmpty(),
                password = state.userPassword.orEmpty(),
                isAllowRule = state.allowRule,
                onAccountNameChanged = onAccountNameChanged,
                onPasswordChanged = onPasswordChanged,
                onSubmitLoginClick = onSubmitLoginClick,
                onAllowRuleChanged = onAllowRuleChanged,
                onRegisterClick = onRegisterClick,
                onRetrieverPasswordClick = onRetrieverPasswordClick,
                onShowUserPolicyClick = onShowUserPolicyClick,
                onShowPrivacyPolicyClick = onShowPrivacyPolicyClick,
            )
            WechatLoginView(
                modifier = Modifier.constrainAs(wechatRef) {
                    // Anchored to the footer's top, not to the parent, so the WeChat block moves
                    // with the footer's height.
                    bottom.linkTo(bottomRef.top, margin = margin)
                    start.linkTo(parent.start, margin = margin)
                    end.linkTo(parent.end, margin = margin)
                    width = Dimension.fillToConstraints
                },
                onWechatClick = onWechatLoginClick,
            )
            BottomInfoView(
                modifier = Modifier.constrainAs(bottomRef) {
                    // The footer is the lowest item, and the WeChat block above depends on it.
                    bottom.linkTo(parent.bottom, margin = margin)
                    centerHorizontallyTo(parent)
                },
                onAboutUsClick = onAboutUsClick,
            )
        }
    }
}

//Logo
@Composable
private fun LogoView(modifier: Modifier = Modifier) {
    // No content description is given, so accessibility services skip the logo.
    Image(
        painter = imagePainter(R.mipmap.ic_for_sign_logo),
        contentDescription = null,
        modifier = modifier.size(dimensionResource(R.dimen.dp_150)),
    )
}

//账号信息输入
@Composable
private fun AccountInputView(
    modifier: Modifier = Modifier,
    accountName: String,
    password: String,
    isAllowRule: Boolean,
    onAccountNameChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onSubmitLoginClick: () -> Unit,
    onAllowRuleChanged: () -> Unit,
    onRegisterClick: () -> Unit,
    onRetrieverPasswordClick: () -> Unit,
    onShowUserPolicyClick: () -> Unit,
    onShowPrivacyPolicyClick: () -> Unit,
) {
    // A nested ConstraintLayout, so the form's rows are placed against one another inside the
    // width the outer layout gives.
    ConstraintLayout(
        modifier = modifier
    ) {
        // Spacing between the rows: 12 dp above the agreement row, 16 dp above the links, 20 dp
        // between the fields and 29 dp above the button. Fields and button share the 48 dp height.
        val ruleMargin = dimensionResource(R.dimen.dp_12)
        val linkMargin = dimensionResource(R.dimen.dp_16)
        val passwordMargin = dimensionResource(R.dimen.dp_20)
        val buttonMargin = dimensionResource(R.dimen.dp_29)
        val itemHeight = dimensionResource(R.dimen.dp_48)

        //当前获得焦点的输入框：1 账号，2 密码
        var focusFiledIndex by remember { mutableIntStateOf(0) }
        // Kept in local remembered state, not in the model, so the password is masked again
        // whenever this view re-enters composition.
        var isPasswordVisible by remember { mutableStateOf(false) }

        // Seven refs: the two fields, the eye icon over the password field, the button, the
        // agreement row and the two bottom links.
        val (
            accountNameRef, passwordRef, loginButtonRef,
            ruleRef, registerRef, retrievePasswordRef, passwordVisibilityRef
        ) = createRefs()

        // Focusing this field sets the index to 1, and the keyboard's Next action sets it to 2.
        // Each field receives isFocus from that index, so Next hands focus to the password field.
        CommonInputText(
            modifier = Modifier
                .constrainAs(accountNameRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    // A fixed 48 dp height, so the gray rounded background stays the same size
                    // whatever the font scale.
                    height = Dimension.value(itemHeight)
                }
                .background(
                    color = Color(0xFFEFEFEF),
                    shape = ShunYunTongTheme.shapes.small
                )
                .padding(horizontal = dimensionResource(R.dimen.dp_12))
                .onFocusEvent { focusState ->
                    if (focusState.isFocused) focusFiledIndex = 1
                },
            text = accountName,
            textStyle = TextStyle(
                color = with(ShunYunTongTheme) { colors.textPrimaryColor },
                fontSize = fontDimensionResource(R.dimen.sp_14),
            ),
            hintText = "请输入手机号码",
            hintTextStyle = TextStyle(
                color = with(ShunYunTongTheme) { colors.textSecondaryColor },
                fontSize = fontDimensionResource(R.dimen.sp_14),
            ),
            isFocus = focusFiledIndex == 1,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusFiledIndex = 2 },
            ),
            onTextChanged = onAccountNameChanged,
        )
        // Pressing Done calls the same submit callback as the button, but without the button's
        // enabled condition. The model's login therefore has to handle empty fields or a missing
        // agreement; its onProtocolNoGranted path covers the latter.
        CommonInputText(
            modifier = Modifier
                .constrainAs(passwordRef) {
                    top.linkTo(accountNameRef.bottom, margin = passwordMargin)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.value(itemHeight)
                }
                .background(
                    color = Color(0xFFEFEFEF),
                    shape = ShunYunTongTheme.shapes.small
                )
                .padding(horizontal = dimensionResource(R.dimen.dp_12))
                .onFocusEvent { focusState ->
                    if (focusState.isFocused) focusFiledIndex = 2
                },
            text = password,
            textStyle = TextStyle(
                color = with(ShunYunTongTheme) { colors.textPrimaryColor },
                fontSize = fontDimensionResource(R.dimen.sp_14),
            ),
            hintText = "请输入密码",
            hintTextStyle = TextStyle(
                color = with(ShunYunTongTheme) { colors.textSecondaryColor },
                fontSize = fontDimensionResource(R.dimen.sp_14),
            ),
            isFocus = focusFiledIndex == 2,
            visualTransformation = if (isPasswordVisible) VisualTransformation.None
            else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = { onSubmitLoginClick() },
            ),
            onTextChanged = onPasswordChanged,
        )
        // The eye icon shows "hide" while the password is visible and "show" while it is masked.
        // Tapping it flips isPasswordVisible, which switches the visual transformation above.
        Image(
            painter = imagePainter(
                if (isPasswordVisible) R.mipmap.ic_for_common_pwd_hide
                else R.mipmap.ic_for_common_pwd_show
            ),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(passwordVisibilityRef) {
                    // Top and bottom linked to the password field center the icon vertically in
                    // the 48 dp row.
                    top.linkTo(passwordRef.top)
                    bottom.linkTo(passwordRef.bottom)
                    // Aligned to the field's end edge, so it sits over the field's right-hand
                    // padding area.
                    end.linkTo(passwordRef.end)
                }
                .clip(CircleShape)
                .click { isPasswordVisible = !isPasswordVisible },
            contentScale = ContentScale.Inside,
        )
        //登录按钮
        TextButton(
            modifier = Modifier
                .constrainAs(loginButtonRef) {
                    // The button sits 29 dp below the password field and takes the same width and
                    // height as the fields.
                    top.linkTo(passwordRef.bottom, margin = buttonMargin)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.value(itemHeight)
                },
            onClick = onSubmitLoginClick,
            text = "立  即  登  录",
            textStyle = TextStyle(
                color = Color.White,
                fontSize = fontDimensionResource(R.dimen.sp_19),
                fontWeight = FontWeight.Bold,
            ),
            enabled = isAllowRule && !accountName.isNullOrEmpty() && !password.isNullOrEmpty(),
            shape = ShunYunTongTheme.shapes.small,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                hoveredElevation = 0.dp,
            ),
            colors = ButtonDefaults.textButtonColors(
                backgroundColor = if (isAllowRule && !accountName.isNullOrEmpty() && !password.isNullOrEmpty()) {
                    // The same three-part condition as enabled, repeated, so the color must change
                    // whenever enabled changes. For example, with the rule agreed and a phone
                    // number typed but no password, the button is disabled and drawn in the
                    // secondary text color.
                    ShunYunTongTheme.colors.primary
                } else {
                    with(ShunYunTongTheme) { colors.textSecondaryColor }
                }
            )
        )
        //用户协议选项
        Row(
            modifier = Modifier
                .constrainAs(ruleRef) {
                    // The whole row is clickable and calls onAllowRuleChanged, which the page
                    // turns into a flip of allowRule.
                    top.linkTo(loginButtonRef.bottom, margin = ruleMargin)
                    centerHorizontallyTo(parent)
                }
                .clickable { onAllowRuleChanged() },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // The base style for the plain texts; the two policy links copy it and only change the
            // color to the theme color.
            val ruleTextStyle = TextStyle(fontSize = fontDimensionResource(R.dimen.sp_12))
            // The checkbox image follows isAllowRule, and it is tinted with the theme color only
            // while checked.
            Image(
                painter = imagePainter(
                    if (isAllowRule) R.drawable.ic_common_checkbox_checked
                    else R.drawable.ic_common_checkbox_uncheck,
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.dp_3))
                    .size(dimensionResource(R.dimen.dp_20)),
                colorFilter = if (isAllowRule) ColorFilter.tint(colorResource(R.color.theme_color))
                else null,
            )
            Text(
                text = "我已阅读并同意",
                style = ruleTextStyle,
            )
            // Opens the user agreement page through the callback; the route is built in LoginPage.
            ClickableText(
                text = AnnotatedString("《用户协议》"),
                style = ruleTextStyle.copy(color = colorResource(R.color.theme_color)),
                onClick = { onShowUserPolicyClick() },
            )
            Text(
                text = "和",
                style = ruleTextStyle,
            )
            // Opens the privacy terms page through the callback, the same way as the user
            // agreement link.
            ClickableText(
                text = AnnotatedString("《隐私条款》"),
                style = ruleTextStyle.copy(color = colorResource(R.color.theme_color)),
                onClick = { onShowPrivacyPolicyClick() },
            )
        }
        //底部按钮
        Text(
            text = "注册",
            modifier = Modifier
                .constrainAs(registerRef) {
                    // Aligned to the button's start, so the register link lines up with the left
                    // edge of the form.
                    top.linkTo(ruleRef.bottom, margin = linkMargin)
                    start.linkTo(loginButtonRef.start)
                }
                .click { onRegisterClick() },
            style = TextStyle(
                color = with(ShunYunTongTheme) { colors.textPrimaryColor },
                fontSize = fontDimensionResource(R.dimen.sp_13),
                fontWeight = FontWeight.Bold,
            ),
        )
        Text(
            text = "忘记密码",
            modifier = Modifier
                .constrainAs(retrievePasswordRef) {
                    top.linkTo(ruleRef.bottom, margin = linkMargin)
                    // Aligned to the button's end, so the two links frame the button's width on
                    // one line.
                    end.linkTo(loginButtonRef.end)
                }
                .click { onRetrieverPasswordClick() },
            style = TextStyle(
                color = with(ShunYunTongTheme) { colors.textSecondaryColor },
                fontSize = fontDimensionResource(R.dimen.sp_13),
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}

//微信登录
@Composable
private fun WechatLoginView(
    modifier: Modifier = Modifier,
    onWechatClick: () -> Unit,
) {
    // The label row and the WeChat icon are stacked and centered within the width given by the
    // outer constraints.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Both divider boxes take weight 1f, so they split the width the label does not use
            // equally. This keeps the label centered whatever its length.
            Box(
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.dp_12))
                    .weight(1f)
                    .height(1.dp)
                    .background(Color(0xFFDDDDDD)),
            )
            Text(
                text = "微信登录",
                style = TextStyle(
                    color = with(ShunYunTongTheme) { colors.textSecondaryColor },
                    fontSize = fontDimensionResource(R.dimen.sp_15),
                    fontWeight = FontWeight.Bold,
                ),
            )
            Box(
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.dp_12))
                    .weight(1f)
                    .height(1.dp)
                    .background(Color(0xFFDDDDDD)),
            )
        }
        // noRippleClick starts the WeChat request without a ripple. The 61 dp icon is clipped to a
        // circle and placed 19 dp below the label row.
        Image(
            painter = imagePainter(R.mipmap.ic_for_login_by_wechat),
            contentDescription = null,
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.dp_19))
                .size(dimensionResource(R.dimen.dp_61))
                .clip(CircleShape)
                .noRippleClick { onWechatClick() },
        )
    }
}

//底部信息
@Composable
private fun BottomInfoView(
    modifier: Modifier = Modifier,
    onAboutUsClick: () -> Unit,
) {
    // Each of the two texts centers itself with align, so the column's Start alignment does not
    // decide their position.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "示例企业",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = TextStyle(
                color = with(ShunYunTongTheme) { colors.textPrimaryColor },
                fontSize = fontDimensionResource(R.dimen.sp_15),
            ),
        )
        // The only tappable footer item; it opens the about page through the callback.
        Text(
            text = "关于我们",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = dimensionResource(R.dimen.dp_10))
                .click { onAboutUsClick() },
            style = TextStyle(
                color = ShunYunTongTheme.colors.primary,
                fontSize = fontDimensionResource(R.dimen.sp_15),
            ),
        )
    }
}

/**
 * Draws LoginPageView with default state and no-op callbacks, so no view model or navigation
 * controller is needed.
 */
@Preview
@Composable
private fun DefaultPreview() {
    LoginPageView()
}
