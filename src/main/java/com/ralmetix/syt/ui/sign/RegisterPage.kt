/*
 * Renders a phone-number registration form that turns into a "bind and log in" form when a
 * non-empty openId is supplied. RegisterPage collects RegisterViewModel's UI state, shows a
 * loading dialog while the state asks for one, and hands state values and callbacks to
 * registerPageContent, which wires them into AccountInputView. AccountInputView keeps only local
 * UI state (which field is focused and whether the password is shown), displays the field values
 * it is given and reports edits and taps through callbacks, which reach the view model or the
 * NavHostController. The page initializes the view model on entry and releases its countdown timer
 * when it leaves composition.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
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
import com.ralmetix.syt.core.route.NavRoute
import com.ralmetix.syt.ui.common.dialog.DefaultLoadingDialog
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.CommonInputText
import com.ralmetix.syt.ui.common.widget.TextButton
import com.ralmetix.syt.uim.sign.RegisterViewModel
import com.ralmetix.syt.utils.view.clickableNotFastBounce
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter

/**
 * Both defaults let the page be called with no arguments: navController falls back to a controller
 * remembered in this composition and viewModel to the Hilt-provided RegisterViewModel.
 */
@Composable
fun RegisterPage(
  openId: String? = null,
  navController: NavHostController = rememberNavController(),
  viewModel: RegisterViewModel = hiltViewModel(),
) {
  Page {
    // The context is read once here and passed down, because sending the SMS code, registering and
    // building the web route all need it.
    val context = LocalContext.current
    val dp12 = dimensionResource(R.dimen.dp_12)
    val dp43 = dimensionResource(R.dimen.dp_43)
    val dp47 = dimensionResource(R.dimen.dp_47)
    // No initial value is given, so uiState is a StateFlow; each new state it emits recomposes the
    // page.
    val uiState by viewModel.uiState.collectAsState()
    // Runs once when the page enters composition, not on recomposition. A null openId leaves
    // the bind openId untouched. Leaving the page stops the verify-code countdown.
    DisposableEffect(Unit) {
      openId?.apply {
        viewModel.initialize(this)
      }
      onDispose {
        viewModel.releaseCountDownTimer()
      }
    }
    // The dialog is composed only while the flag is true; once a state arrives with the flag
    // false, it leaves composition.
    if (uiState.loadingDialogVisible) {
      DefaultLoadingDialog()
    }
    ConstraintLayout(
      modifier = Modifier.fillMaxSize()
    ) {
      registerPageContent(
        dp47 = dp47,
        dp43 = dp43,
        openId = openId,
        dp12 = dp12,
        uiState = uiState,
        model = viewModel,
        context = context,
        controller = navController
      )

    }
  }
}

/**
 * Logo dp47 from the top, the input block dp43 below it at 90% width. A non-null openId turns the
 * page into "bind and log in" for a WeChat account.
 */
@Composable
private fun ConstraintLayoutScope.registerPageContent(
  dp47: Dp,
  dp43: Dp,
  openId: String?,
  dp12: Dp,
  uiState: RegisterViewModel.UIState,
  model: RegisterViewModel,
  context: Context,
  controller: NavHostController
) {
  // Two references suffice: the logo is pinned to the parent and the input block is pinned below
  // the logo.
  val (logoRef, accountRef) = createRefs()
  LogoView(modifier = Modifier.constrainAs(logoRef, RegisterPageHeaderConstraint(dp47)))
  // Nullable strings in the state become empty strings here, so the input view never sees null.
  // Bind mode needs a non-empty openId, while RegisterPage initializes the view model for any
  // non-null openId, including an empty one.
  AccountInputView(
    modifier = Modifier.constrainAs(accountRef, RegisterPageLogoConstraint(logoRef, dp43)),
    isBindLogin = !openId.isNullOrEmpty(),
    accountName = uiState.accountName.orEmpty(),
    password = uiState.password.orEmpty(),
    verifyCode = uiState.verifyCode.orEmpty(),
    isAllowRule = uiState.allowRule,
    countDownSeconds = uiState.countSeconds,
    onAccountNameChanged = RegisterPageAccountNameChanged(model),
    onPasswordChanged = { model.applyNewState { password = it } },
    onVerifyCodeChanged = { model.applyNewState { verifyCode = it } },
    onSendVerifyCodeClick = { model.sendSmsCode(context) },
    onSubmitRegisterClick = { model.register(context, NavigateHomeAction(controller)) },
    onAllowRuleChanged = { model.applyNewState { allowRule = !allowRule } },
    onShowUserPolicyClick = {
      controller.navigate(NavRoute.WebPage.buildRoute(context, "http://app-host.example/com/useright"))
    },
    onShowPrivacyPolicyClick = RegisterPageUserSecretClick(controller, context),
    onPasswordLoginClick = RegisterPageBackClick(controller)
  )
}

/**
 * The size comes from a fixed dimension resource. With a null content description, accessibility
 * services skip the logo.
 */
@Composable
private fun LogoView(modifier: Modifier = Modifier) {
  Image(
    painter = imagePainter(R.mipmap.ic_for_sign_logo),
    contentDescription = null,
    modifier = modifier
      .size(dimensionResource(R.dimen.dp_150))
  )
}

/**
 * Field values arrive from the caller and edits leave through callbacks, so the view model stays
 * the single owner of the text. Focus index and password visibility are remembered across
 * recompositions but reset when this view leaves composition.
 */
@Composable
private fun AccountInputView(
  modifier: Modifier = Modifier,
  isBindLogin: Boolean,
  accountName: String,
  password: String,
  verifyCode: String,
  isAllowRule: Boolean,
  countDownSeconds: Int? = null,
  onAccountNameChanged:(String) -> Unit,
  onPasswordChanged:(String) -> Unit,
  onVerifyCodeChanged:(String) -> Unit,
  onSendVerifyCodeClick: () -> Unit,
  onSubmitRegisterClick: () -> Unit,
  onAllowRuleChanged:() -> Unit,
  onShowUserPolicyClick: () -> Unit,
  onShowPrivacyPolicyClick: () -> Unit,
  onPasswordLoginClick: () -> Unit
) {
  ConstraintLayout(
    modifier = modifier,
  ) {
    val dp12 = dimensionResource(R.dimen.dp_12)
    val dp18 = dimensionResource(R.dimen.dp_18)
    val dp20 = dimensionResource(R.dimen.dp_20)
    val dp29 = dimensionResource(R.dimen.dp_29)
    val dp48 = dimensionResource(R.dimen.dp_48)
    // 1: account name, 2: verify code, 3: password
    var focus by remember {
      // Zero matches no field, so no input is asked to take focus when the form first appears.
      mutableIntStateOf(0)
    }
    var pwdVisible by remember {
      mutableStateOf(false)
    }
    val (
      inputAccountName, inputPassword, inputsubmit,
      privacyPolicies, tvPasswordLogin,
      inputVerifyCode, ivShow
    ) = createRefs()
    // The background comes before the padding, so the grey rounded fill covers the whole 48dp box
    // while the text is inset by dp12 on each side.
    val accountNameModifier =Modifier.constrainAs(inputAccountName) {
      top.linkTo(parent.top) // 父容器顶部
      start.linkTo(parent.start)
      end.linkTo(parent.end)
      width = Dimension.fillToConstraints
      height = Dimension.value(dp48)
    }.background(color = Color(0xFFEFEFEF), shape = ShunYunTongTheme.shapes.small)
      .padding(horizontal = dp12)
      .onFocusChanged {
        // Tapping a field updates the index, so the isFocus flags passed to the inputs follow the
        // user as well as the keyboard actions.
        if (it.isFocused) {
          focus = 1
        }
      }
    val accountNameTextStyle = TextStyle(
      color = with(ShunYunTongTheme) { colors.textPrimaryColor },
      fontSize = fontDimensionResource(R.dimen.sp_14)
    )
    val hintAccountTextStyle = TextStyle(
      color = with(ShunYunTongTheme) { colors.textSecondaryColor },
      fontSize = fontDimensionResource(R.dimen.sp_14)
    )
    CommonInputText(
      modifier = accountNameModifier,
      text = accountName,
      textStyle = accountNameTextStyle,
      hintText = "请输入手机号码",
      hintTextStyle = hintAccountTextStyle,
      isFocus = focus == 1,
      keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
      keyboardActions = KeyboardActions(onNext = {
        focus = 2
      })
    ) {
      onAccountNameChanged(it)
    }

    // With CenterEnd alignment, the send-code label is drawn over the right end of the verify-code
    // field, which fills the whole box beneath it.
    Box(
      modifier = Modifier.constrainAs(inputVerifyCode) {
        top.linkTo(inputAccountName.bottom, margin = dp20)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
        height = Dimension.value(dp48)
      },
      contentAlignment = Alignment.CenterEnd
    ) {
      val verifyCodeModifier = Modifier.fillMaxSize()
        .background(color = Color(0xFFEFEFEF), shape = ShunYunTongTheme.shapes.small)
        .padding(horizontal = dp12)
        .onFocusChanged {
          if (it.isFocused) {
            focus = 2
          }
        }
      val verifyCodeTextStyle = TextStyle(
        color = with(ShunYunTongTheme) { colors.textPrimaryColor },
        fontSize = fontDimensionResource(R.dimen.sp_14)
      )
      val hintVerifyCodeTextStyle = TextStyle(
        color = with(ShunYunTongTheme) { colors.textSecondaryColor },
        fontSize = fontDimensionResource(R.dimen.sp_14)
      )
      CommonInputText(
        modifier = verifyCodeModifier,
        text = verifyCode,
        textStyle = verifyCodeTextStyle,
        hintText = "请输入验证码",
        hintTextStyle = hintVerifyCodeTextStyle,
        isFocus = focus == 2,
        keyboardOptions = KeyboardOptions(
          keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(onNext = {
          focus = 3
        })
      ) {
        onVerifyCodeChanged(it)
      }

      // The modifier is declared as a var so the click handler can be added only when a new code
      // may be requested.
      var sendVerifyCodeModifier = Modifier
        .wrapContentSize()
        .clip(ShunYunTongTheme.shapes.large)

      // A null or non-positive count makes the label clickable. For example, 42 leaves it inert,
      // and both 0 and null accept taps.
      if ((countDownSeconds ?: 0) <= 0) {
        sendVerifyCodeModifier = sendVerifyCodeModifier.clickableNotFastBounce {
          onSendVerifyCodeClick()
        }
      }

      // Null means no code has been requested yet, 0 means the countdown has finished, and any
      // other value falls into the last branch. For example, 42 gives "重新获取(42s)".
      val txtGetVerifyCode = when {
        countDownSeconds == null -> "获取验证码"
        countDownSeconds == 0 -> "重新获取验证码"
        else -> "重新获取(${countDownSeconds}s)"
      }

      // The label is grey only while seconds are above zero, matching the state in which it cannot
      // be clicked.
      val verifyCodeTextColor =
        if ((countDownSeconds ?: 0) > 0) with(ShunYunTongTheme) { colors.textSecondaryColor } else
          ShunYunTongTheme.colors.primary

      // The padding is appended after the clip and optional click handler, so the touch area and
      // ripple include the dp12 margin around the text.
      Text(
        text = txtGetVerifyCode, modifier = sendVerifyCodeModifier.padding(dp12),
        style = TextStyle(
          color = verifyCodeTextColor,
          fontSize = fontDimensionResource(id = R.dimen.sp_13),
          fontWeight = FontWeight.Bold
        )
      )
    }
    // The password field uses the same layout and focus pattern as the account field, placed dp20
    // below the verify-code box.
    val passwordModifier = Modifier.constrainAs(inputPassword) {
      top.linkTo(inputVerifyCode.bottom, margin = dp20)
      start.linkTo(parent.start)
      end.linkTo(parent.end)
      width = Dimension.fillToConstraints
      height = Dimension.value(dp48)
    }.background(color = Color(0xFFEFEFEF), shape = ShunYunTongTheme.shapes.small)
      .padding(horizontal = dp12)
      .onFocusChanged {
        if (it.isFocused) {
          focus = 3
        }
      }
    val passwordTextStyle = TextStyle(
      color = with(ShunYunTongTheme) { colors.textPrimaryColor },
      fontSize = fontDimensionResource(R.dimen.sp_14)
    )
    val hintPasswordTextStyle = TextStyle(
      color = with(ShunYunTongTheme) { colors.textSecondaryColor },
      fontSize = fontDimensionResource(R.dimen.sp_14)
    )
    // The input is masked unless pwdVisible is set. The Done key calls the submit callback
    // straight from the keyboard.
    CommonInputText(
      modifier = passwordModifier,
      text = password, textStyle = passwordTextStyle,
      hintText = "请输入密码",
      hintTextStyle = hintPasswordTextStyle,
      isFocus = focus == 3,
      visualTransformation = if (pwdVisible) VisualTransformation.None
      else PasswordVisualTransformation(),
      keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
      keyboardActions = KeyboardActions(onDone = {
        onSubmitRegisterClick()
      })
    ) {
      onPasswordChanged(it)
    }

    // The icon is declared after the password input, so it is drawn on top of it, centred
    // vertically at the field's trailing edge. ContentScale.Inside keeps the bitmap from being
    // enlarged. The icon shows the hide image while the password is visible and the show image
    // while it is masked.
    Image(
      painter = imagePainter(if (pwdVisible) R.mipmap.ic_for_common_pwd_hide
        else R.mipmap.ic_for_common_pwd_show
      ),
      contentDescription = null, modifier = Modifier
        .constrainAs(ivShow) {
          top.linkTo(inputPassword.top)
          bottom.linkTo(inputPassword.bottom)
          end.linkTo(inputPassword.end)
        }
        .clip(CircleShape)
        .clickableNotFastBounce {
          pwdVisible = !pwdVisible
        },
      contentScale = ContentScale.Inside
    )

    // The submit button is enabled only when the rule box is ticked and all three fields are
    // non-empty. For example, with all fields filled but the box unticked, it stays disabled and
    // grey.
    val enabled = isAllowRule && !accountName.isNullOrEmpty()
      && !verifyCode.isNullOrEmpty() && !password.isNullOrEmpty()

    val buttonColor = if (enabled) ShunYunTongTheme.colors.primary else with(ShunYunTongTheme) { colors.textSecondaryColor }

    val submitModifier = Modifier.constrainAs(inputsubmit) {
      top.linkTo(inputPassword.bottom, margin = dp29)
      start.linkTo(parent.start)
      end.linkTo(parent.end)
      width = Dimension.fillToConstraints
      height = Dimension.value(dp48)
    }

    // The label switches to "bind and log in" in bind mode. Every elevation is zero, so the button
    // stays flat when pressed, hovered or disabled; only the background colour signals whether it
    // is enabled.
    TextButton(
      modifier = submitModifier,
      onClick = onSubmitRegisterClick,
      text = if (isBindLogin) "绑定并登录" else "注  册",
      textStyle = TextStyle(
        color = Color.White,
        fontSize = fontDimensionResource(R.dimen.sp_19),
        fontWeight = FontWeight.Bold
      ),
      enabled = enabled,
      shape = ShunYunTongTheme.shapes.small,
      elevation = ButtonDefaults.elevation(
        defaultElevation = 0.dp, pressedElevation = 0.dp,
        disabledElevation = 0.dp, hoveredElevation = 0.dp
      ),
      colors = ButtonDefaults.textButtonColors(
        backgroundColor = buttonColor
      )
    )

    // The click handler sits on the whole row, so a tap on the checkbox or the plain text toggles
    // the agreement. The row is centred horizontally across the full width and placed dp12 under
    // the button.
    Row(
      modifier = Modifier
        .constrainAs(privacyPolicies) {
      top.linkTo(inputsubmit.bottom, margin = dp12)
      start.linkTo(parent.start)
      end.linkTo(parent.end)
      width = Dimension.fillToConstraints
    }.clickable{
      onAllowRuleChanged()
    },
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Center
    ) {
      val privacyPoliciesTextStyle = TextStyle(
        fontSize = fontDimensionResource(R.dimen.sp_12)
      )
      // The theme tint is applied only to the checked image; the unchecked image keeps its own
      // colours.
      Image(
        painter = imagePainter(if (isAllowRule) R.drawable.ic_common_checkbox_checked
          else R.drawable.ic_common_checkbox_uncheck
        ),
        contentDescription = null,
        modifier = Modifier.padding(end = dimensionResource(R.dimen.dp_3)).size(
          dp20
        ),
        colorFilter = if(isAllowRule) ColorFilter.tint(colorResource(R.color.theme_color)) else null
      )
      Text(
        text = "我已阅读并同意",
        style = privacyPoliciesTextStyle
      )
      // Each policy title is its own ClickableText in the theme colour and opens its page through
      // the callback supplied by registerPageContent.
      ClickableText(
        text = AnnotatedString("《用户协议》"),
        style = privacyPoliciesTextStyle.copy(color = colorResource(R.color.theme_color)),
        onClick = {
          onShowUserPolicyClick()
        }
      )
      Text(
        text = "和",
        style = privacyPoliciesTextStyle
      )

      ClickableText(
        text = AnnotatedString("《隐私条款》"),
        style = privacyPoliciesTextStyle.copy(color = colorResource(R.color.theme_color)), onClick = {
          onShowPrivacyPolicyClick()
        }
      )
    }

    val tvPasswordLoginTextStyle = TextStyle(
      color = with(ShunYunTongTheme) { colors.textSecondaryColor },
      fontSize = fontDimensionResource(R.dimen.sp_13),
      fontWeight = FontWeight.Bold
    )
    // This link is placed dp18 below the agreement row. It hands navigation to
    // onPasswordLoginClick, behind the same click helper the send-code label and password icon
    // use.
    Text(
      text = "账号密码登录",
      style = tvPasswordLoginTextStyle,
      modifier = Modifier.constrainAs(tvPasswordLogin) {
        top.linkTo(privacyPolicies.bottom, margin = dp18)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
      }.clickableNotFastBounce {
        onPasswordLoginClick()
      }
    )
  }
}
