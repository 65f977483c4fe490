/*
 * Builds the Compose screen for resetting a password from a phone number, an SMS verify code and a
 * new password. RetrievePasswordPage collects RegisterViewModel's uiState, shows a loading dialog
 * from it, and passes the state plus callbacks into retrievePasswordLayout. That function places
 * the title bar, logo and AccountInputView in one ConstraintLayout. AccountInputView holds no
 * field text: it shows the values it is given and reports each edit back, the page writes them
 * into the view model through applyNewState, and the recomposed state feeds the fields again. Only
 * keyboard focus and password visibility are kept locally, in remembered state inside
 * AccountInputView.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import android.content.Context
import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.dialog.DefaultLoadingDialog
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.TextButton
import com.ralmetix.syt.ui.common.widget.CommonInputText
import com.ralmetix.syt.ui.common.widget.CommonTitleBar
import com.ralmetix.syt.utils.view.getStatusBarMaxHeightDp
import com.ralmetix.syt.uim.sign.RegisterViewModel
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter

/**
 * 找回密码界面
 */
@Composable
fun RetrievePasswordPage(
    controller: NavHostController = rememberNavController(),
    model: RegisterViewModel = hiltViewModel()
) {
    Page {
        // The context is read from the composition here and captured in the send-code and reset
        // callbacks, because those view model calls take it as an argument.
        val context = LocalContext.current
        val marginTop = dimensionResource(id = R.dimen.dp_43)
        val verifyCodeBtnWeight = dimensionResource(id = R.dimen.dp_47)
        // Reading uiState through collectAsState makes each new value recompose this page, which
        // is how countdown ticks and field edits reach the inputs.
        val uiState by model.uiState.collectAsState()
        // Keyed on Unit, so this runs once per visit to the page. Leaving the page stops any
        // running verify-code countdown.
        DisposableEffect(Unit) {
            onDispose {
                model.releaseCountDownTimer()
            }
        }
        // The dialog is in the composition only while loadingDialogVisible is true, and the next
        // recomposition after the flag clears drops it.
        if (uiState.loadingDialogVisible) DefaultLoadingDialog()
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // retrievePasswordLayout is an extension on ConstraintLayoutScope, so it can only run
            // inside this ConstraintLayout, and the refs it creates belong to this layout.
            retrievePasswordLayout(
                context,
                verifyCodeBtnWeight,
                marginTop,
                controller,
                uiState,
                model = model
            )
        }
    }
}

/**
 * Title bar with back at the top, the logo dp47 below the status bar and the input block dp43
 * below the logo at 90% width.
 */
@Composable
private fun ConstraintLayoutScope.retrievePasswordLayout(
    context: Context,
    verifyCodeBtnWeight: Dp,
    marginTop: Dp,
    controller: NavHostController,
    uiState: RegisterViewModel.UIState,
    model: RegisterViewModel
) {
    // Each of the three refs is given to exactly one child's constrainAs below.
    val (titleBarRef, logoRef, accountRef) = createRefs()
    // The bar height is fixed with Dimension.value from getStatusBarMaxHeightDp. Because
    // background comes before statusBarsPadding, the primary color also fills the padded
    // status-bar area while the bar's content is inset below it.
    val titleBarHeight = getStatusBarMaxHeightDp()
    CommonTitleBar(
        modifier = Modifier
            .constrainAs(titleBarRef) {
                top.linkTo(parent.top)
                width = Dimension.matchParent
                height = Dimension.value(titleBarHeight)
            }
            .background(ShunYunTongTheme.colors.primary)
            .statusBarsPadding(),
        title = "找回密码",
        onNavigationBack = PopBackAction(controller)
    )
    // Centered horizontally, with its top offset from the title bar's bottom by
    // verifyCodeBtnWeight, which here holds dp_47.
    LogoView(
        modifier = Modifier.constrainAs(logoRef) {
            centerHorizontallyTo(parent)
            top.linkTo(titleBarRef.bottom, verifyCodeBtnWeight)
        }
    )
    // Null fields in uiState are passed as empty strings. Each edit callback writes the new text
    // back through applyNewState, and the account name does so by invoking SetAccountNameState(it)
    // on the state. The send and reset clicks pass context to the view model, and reset also gets
    // a PopBackAction for the controller.
    AccountInputView(
        modifier = Modifier.constrainAs(accountRef) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.percent(0.9f)
            top.linkTo(logoRef.bottom, marginTop)
        },
        accountName = uiState.accountName.orEmpty(),
        password = uiState.password.orEmpty(),
        verifyCode = uiState.verifyCode.orEmpty(),
        countDownSeconds = uiState.countSeconds,
        onAccountNameChanged = { model.applyNewState { SetAccountNameState(it)(this) } },
        onPasswordChanged = { model.applyNewState { password = it } },
        onVerifyCodeChanged = { model.applyNewState { verifyCode = it } },
        onSendVerifyCodeClick = { model.sendSmsCode(context) },
        onSubmitSaveClick = { model.resetPassword(context, PopBackAction(controller)) }
    )
}

/**
 * A fixed dp_150 square image, and its null contentDescription makes accessibility services treat
 * it as decorative.
 */
@Composable
private fun LogoView(modifier: Modifier = Modifier) {
    Image(
        painter = imagePainter(R.mipmap.ic_for_sign_logo),
        contentDescription = null,
        modifier = modifier
            .size(dimensionResource(id = R.dimen.dp_150))
    )
}

/**
 * Draws the three inputs, the send-code text, the eye toggle and the submit button in their own
 * ConstraintLayout, sized by the caller's modifier. It owns no text state, so typed text only
 * appears once the caller passes the new value back in.
 */
@Composable
private fun AccountInputView(
    modifier: Modifier = Modifier,
    accountName: String,
    password: String,
    verifyCode: String,
    countDownSeconds: Int?,
    onAccountNameChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onVerifyCodeChanged: (String) -> Unit,
    onSendVerifyCodeClick: () -> Unit,
    onSubmitSaveClick: () -> Unit
) {
    ConstraintLayout(modifier = modifier) {
        val padding = dimensionResource(id = R.dimen.dp_20)
        val verifyCodeBtnWeight = dimensionResource(id = R.dimen.dp_29)
        val sendCodeBtnWeight = dimensionResource(id = R.dimen.dp_48)
        // Tracks which field should hold focus: 1 is the account field, 2 the verify code and 3
        // the password, and the initial 0 matches none. A field sets its number when it gains
        // focus, the IME Next action advances 1 to 2 to 3, and each field gets isFocus only when
        // the index equals its number.
        val focusIndex = remember { mutableStateOf(0) }
        // false masks the password with PasswordVisualTransformation. Because it is remembered
        // here, it returns to masked whenever this composable leaves the composition.
        val pwdVisibilityState = remember { mutableStateOf(false) }
        // The verify-code row and the password field link their start and end to the account
        // field, and the button links to the password field. So the account field's constraints
        // set the width of the whole column.
        val (accountInputTextRen, passwordInputTextRen, submitBtnRen, verifyCodeInputLayoutRen, passwordToggle) = createRefs()
        // The top margin and the height both use sendCodeBtnWeight (dp_48), and fillToConstraints
        // between the parent's edges spans the full block width. The background comes before the
        // dp_12 horizontal padding, so the fill covers the padded area while the text is inset.
        CommonInputText(
            modifier = Modifier
                .constrainAs(ref = accountInputTextRen) { linkTo(parent.start, parent.end);top.linkTo(parent.top, margin = sendCodeBtnWeight); width = Dimension.fillToConstraints; height = Dimension.value(sendCodeBtnWeight) }
                .background(Color(0xFFEFEFEF), shape = ShunYunTongTheme.shapes.small)
                .padding(horizontal = dimensionResource(id = R.dimen.dp_12))
                .onFocusChanged { state ->
                    if (state.isFocused) focusIndex.value = 1
                },
            text = accountName,
            hintTextStyle = TextStyle(
                color = ShunYunTongTheme.getTextSecondaryColor(colors = ShunYunTongTheme.colors),
                fontSize = fontDimensionResource(id = R.dimen.sp_14)
            ),
            hintText = "请输入手机号码",
            textStyle = TextStyle(
                color = ShunYunTongTheme.getTextPrimaryColor(colors = ShunYunTongTheme.colors),
                fontSize = fontDimensionResource(id = R.dimen.sp_14)
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = { focusIndex.value = 2 }),
            isFocus = focusIndex.value == 1,
            onTextChanged = onAccountNameChanged
        )
        // The Box stacks the code field at full size and the send-code text aligned center-end
        // above it. The text therefore sits over the field's right edge, not beside it.
        Box(
            modifier = Modifier.constrainAs(ref = verifyCodeInputLayoutRen) {
                top.linkTo(accountInputTextRen.bottom, margin = padding)
                width = Dimension.fillToConstraints
                height = Dimension.value(sendCodeBtnWeight)
                linkTo(start = accountInputTextRen.start, end = accountInputTextRen.end)
            }, contentAlignment = Alignment.CenterEnd,
        ) {
            // The keyboard type is Text rather than Phone, and Next moves focus on to the password
            // field, index 3.
            CommonInputText(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFEFEFEF), shape = ShunYunTongTheme.shapes.small)
                    .padding(horizontal = dimensionResource(id = R.dimen.dp_12))
                    .onFocusChanged {
                        if (it.isFocused) focusIndex.value = 2
                    },
                text = verifyCode,
                hintTextStyle = TextStyle(
                    color = ShunYunTongTheme.getTextSecondaryColor(colors = ShunYunTongTheme.colors),
                    fontSize = fontDimensionResource(id = R.dimen.sp_14)
                ),
                hintText = "请输入验证码",
                textStyle = TextStyle(
                    color = ShunYunTongTheme.getTextPrimaryColor(colors = ShunYunTongTheme.colors),
                    fontSize = fontDimensionResource(id = R.dimen.sp_14)
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onNext = { focusIndex.value = 3 }),
                isFocus = focusIndex.value == 2,
                onTextChanged = onVerifyCodeChanged
            )
            // The label follows countDownSeconds. null shows 获取验证码 before any code is sent, 0
            // shows 重新获取验证码 once the countdown ends, and 45, for example, shows 重新获取(45s). The
            // click handler and the primary color apply only when the value is null or at most 0,
            // so at 45 the text uses the secondary color and taps do nothing. Padding comes after
            // clickable, so the dp_12 margin is part of the touch area.
            Text(
                text = if (countDownSeconds == null) "获取验证码" else if (countDownSeconds == 0) "重新获取验证码" else "重新获取(${countDownSeconds}s)",
                modifier = Modifier
                    .wrapContentSize()
                    .clip(shape = ShunYunTongTheme.shapes.large)
                    // Only clickable while no countdown is running
                    .let { if ((countDownSeconds ?: 0) <= 0) it.clickable(enabled = true) { onSendVerifyCodeClick() } else it }
                    .padding(dimensionResource(id = R.dimen.dp_12)),
                style = TextStyle(
                    color = if ((countDownSeconds ?: 0) <= 0) ShunYunTongTheme.colors.primary else ShunYunTongTheme.getTextSecondaryColor(
                        colors = ShunYunTongTheme.colors
                    ),
                    fontWeight = FontWeight.Bold,
                    fontSize = fontDimensionResource(id = R.dimen.sp_13)
                )
            )

        }
        // Placed dp_20 below the code row with the same width and height. Done on the keyboard
        // calls onSubmitSaveClick directly, the same action as the reset button.
        CommonInputText(
            modifier = Modifier
                .constrainAs(ref = passwordInputTextRen) {
                    top.linkTo(verifyCodeInputLayoutRen.bottom, margin = padding)
                    width = Dimension.fillToConstraints
                    height = Dimension.value(sendCodeBtnWeight)
                    linkTo(start = accountInputTextRen.start, end = accountInputTextRen.end)
                }
                .background(Color(0xFFEFEFEF), shape = ShunYunTongTheme.shapes.small)
                .padding(horizontal = dimensionResource(id = R.dimen.dp_12))
                .onFocusChanged {
                    if (it.isFocused) focusIndex.value = 3
                },
            text = password,
            hintTextStyle = TextStyle(
                color = ShunYunTongTheme.getTextSecondaryColor(colors = ShunYunTongTheme.colors),
                fontSize = fontDimensionResource(id = R.dimen.sp_14)
            ),
            hintText = "请输入新密码",
            textStyle = TextStyle(
                color = ShunYunTongTheme.getTextPrimaryColor(colors = ShunYunTongTheme.colors),
                fontSize = fontDimensionResource(id = R.dimen.sp_14)
            ),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done, keyboardType = KeyboardType.Text
            ),
            keyboardActions = KeyboardActions(onDone = { onSubmitSaveClick() }),
            visualTransformation = if (pwdVisibilityState.value) VisualTransformation.None else PasswordVisualTransformation(),
            isFocus = focusIndex.value == 3,
            onTextChanged = onPasswordChanged
        )
        // Linked to the password field's top, end and bottom, so it is centered vertically on the
        // field's right edge and drawn over it because it comes later. A visible password shows
        // ic_for_common_pwd_hide, otherwise ic_for_common_pwd_show. A tap flips
        // pwdVisibilityState, which swaps both the icon and the field's transformation.
        Image(
            painter = imagePainter(if (pwdVisibilityState.value) R.mipmap.ic_for_common_pwd_hide else R.mipmap.ic_for_common_pwd_show),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(ref = passwordToggle) {
                    top.linkTo(passwordInputTextRen.top)
                    end.linkTo(passwordInputTextRen.end)
                    bottom.linkTo(passwordInputTextRen.bottom)
                }
                .clip(shape = CircleShape)
                .clickable(enabled = true) { pwdVisibilityState.value = !pwdVisibilityState.value },
            contentScale = ContentScale.Inside
        )

        // Start and end are linked to the password field but no width is set, so the button keeps
        // its content width and is centered under the field, verifyCodeBtnWeight (dp_29) below it.
        // All the elevation values passed are 0.dp.
        TextButton(
            onClick = onSubmitSaveClick, modifier = Modifier.constrainAs(ref = submitBtnRen) {
                start.linkTo(passwordInputTextRen.start)
                top.linkTo(passwordInputTextRen.bottom, margin = verifyCodeBtnWeight)
                end.linkTo(passwordInputTextRen.end)
            }, textStyle = TextStyle(
                color = Color.White,
                fontWeight = FontWeight.Bold,
                fontSize = fontDimensionResource(id = R.dimen.sp_19)
            ), shape = ShunYunTongTheme.shapes.small, text = "重 置 密 码",
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp), colors = ButtonDefaults.textButtonColors(
                backgroundColor = ShunYunTongTheme.colors.primary
            )
        )
    }
}
