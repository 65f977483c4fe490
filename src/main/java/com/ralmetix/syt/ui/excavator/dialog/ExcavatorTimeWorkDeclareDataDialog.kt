/*
 * Shows a dialog where the user picks three values (地块, 计费方式 and 内容) and submits them, with every
 * shown value read from the view model's uiState. The screen is built from three parts stacked in
 * a ConstraintLayout: a title bar with a close icon, a column of three clickable field rows, and a
 * submit bar. Each row's click goes to an action built from the view model. While
 * uiState.dataPickVisible is true, one shared DataPickDialog opens on top, and the chosen index
 * goes back to the view model. Submitting goes through ConfigurationChangeAction, and the view
 * model's dispose() runs when the dialog leaves composition.
 */
package com.ralmetix.syt.ui.excavator.dialog

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.dialog.DataPickDialog
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.FullScreenEffectForDialogWithDialog
import com.ralmetix.syt.ui.common.widget.TextButton
import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkDeclareDataViewModel
import com.ralmetix.syt.utils.view.click
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter

/**挖机台时申报数据弹框*/
@Composable
fun ExcavatorTimeWorkDeclareDataDialog(
    viewModel: ExcavatorTimeWorkDeclareDataViewModel = hiltViewModel(),
    fullScreen: Boolean = true,
    dialogProperties: DialogProperties = DialogProperties(),
    onConfigurationChanged: (loadMass: String, payment: String, extraContent: String) -> Unit = { _, _, _ -> },
    onCloseWindowClick: () -> Unit = {}
) {
    // The close icon and the dialog's own dismiss request share onCloseWindowClick, so closing the
    // dialog by any route reaches the caller the same way.
    Dialog(onDismissRequest = onCloseWindowClick, properties = dialogProperties) {

        // The nested DataPickDialog below gets the same fullScreen flag, so both dialog windows
        // get the same full-screen setting.
        FullScreenEffectForDialogWithDialog(fullScreen)
        DisposableEffect(Unit) {
            // Keyed on Unit, so dispose() runs once, when the dialog leaves composition, and not on
            // each recomposition.
            onDispose { viewModel.dispose() }
        }
        // Clipping the whole layout to the small shape rounds the outer corners of the primary
        // title background and the grey submit bar together.
        val modifier = Modifier.fillMaxWidth()
        ConstraintLayout(modifier = modifier.clip(ShunYunTongTheme.shapes.small)) {
            // The submit action below reads through this state, so a click calls the latest
            // callback even if the caller passed a new lambda after the action was first built.
            val currentOnConfigurationChanged = rememberUpdatedState(onConfigurationChanged)
            val context = LocalContext.current
            // collectAsState recomposes this block on each new uiState value, so the field texts
            // and the picker's visibility, title and items all follow the view model.
            val uiState by viewModel.uiState.collectAsState()
            val titleRef = createRef()
            // Pinned to the top and stretched to the parent's width; the content row anchors its
            // top to this bottom edge.
            TitleBar(Modifier.constrainAs(titleRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            }, onCloseClick = onCloseWindowClick)
            val contentRef = createRef()
            // Takes its height from its rows (wrapContent) and sits directly under the title bar.
            CenterView(
                modifier = Modifier.constrainAs(contentRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(titleRef.bottom)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                },
                loadMass = uiState.loadMass,
                payment = uiState.payment,
                extraContent = uiState.extraContent,
                onLoadMassPickClick = ShowLoadMassPickAction(viewModel),
                onPaymentPickClick = ShowPaymentPickAction(viewModel),
                onExtraContentPickClick = ShowExtraContentPickAction(viewModel)
            )

            // The view model checks that all three fields are set before the callback runs, and the
            // dialog closes only then.
            SubmitContainer(Modifier.constrainAs(createRef()) {
                // The submit bar's top links to the content's bottom edge, so it always lays out
                // below the three rows.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                top.linkTo(contentRef.bottom)
                bottom.linkTo(parent.bottom)
            }, onSubmitClick = ConfigurationChangeAction(viewModel, context, onCloseWindowClick, currentOnConfigurationChanged))
            // 地块、计费方式、内容选择对话框
            if (uiState.dataPickVisible) {
                // One picker serves all three fields: its title, items and starting selection come
                // from the view model, which decides which field is being picked. onItemSelected
                // drops its second argument and passes only the index to the listener built from
                // the view model.
                DataPickDialog(
                    fullScreen = fullScreen,
                    title = uiState.dataPickTitle,
                    selectedIndex = viewModel.getDataPickValueSelection(),
                    dataSource = uiState.dataPickSource,
                    onItemSelected = { index, _ -> DataPickValueListener(viewModel)(index) },
                    onDismissRequest = { viewModel.dismissDataPickVisible() }
                )
            }
        }
    }
}

/**标题栏*/
@Composable
private fun TitleBar(modifier: Modifier = Modifier, onCloseClick: () -> Unit) {
    // The Box wraps its centered title text, so the bar's height comes from that text and the
    // close icon sizes itself against it.
    Box(modifier = modifier.background(ShunYunTongTheme.colors.primary)) {
        Text(
            text = "漏报登记申请", Modifier
                .align(Alignment.Center), style = TextStyle(
                Color.White,
                fontSize = fontDimensionResource(id = R.dimen.sp_14)
            )
        )

        // fillMaxHeight(0.6f) with aspectRatio(1f) makes a square from the bar height; a 40dp bar
        // gives a 24dp icon. The circle clip comes before click so the touch ripple is round, and
        // the 3dp padding after click shrinks the drawn image but keeps the full touchable square.
        Image(painter = imagePainter(R.drawable.ic_common_cicle_close_outlined),
            contentDescription = null, Modifier
                .align(Alignment.CenterEnd)
                .padding(end = dimensionResource(id = R.dimen.dp_12))
                .fillMaxHeight(0.6f)
                .aspectRatio(1f)
                .clip(CircleShape)
                .click(onClick = onCloseClick)
                .padding(dimensionResource(id = R.dimen.dp_3)))
    }
}

@SuppressLint("ModifierParameter")
@Composable
private fun CenterView(
    modifier: Modifier = Modifier,
    loadMass: String? = null,
    payment: String? = null,
    extraContent: String? = null,
    onLoadMassPickClick: () -> Unit = {},
    onPaymentPickClick: () -> Unit = {},
    onExtraContentPickClick: () -> Unit = {}
) {
    // Rows are spaced 16dp apart inside 16dp of padding on a white background.
    Column(
        modifier = modifier
            .background(Color.White)
            .padding(dimensionResource(id = R.dimen.dp_16)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp_16)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The labels use this centered style as is, while each value text copies it with Start
        // alignment.
        val textStyle = TextStyle(
            ShunYunTongTheme.getTextPrimaryColor(ShunYunTongTheme.colors),
            fontSize = fontDimensionResource(id = R.dimen.sp_14),
            textAlign = TextAlign.Center
        )
        // A null value shows a prompt in the same style as a real value; the prompt is only
        // display text and never goes back into the state.
        InputContentView(
            Modifier.fillMaxWidth(),
            "地            块： ",
            loadMass ?: "请选择地块",
            textStyle,
            onLoadMassPickClick
        )

        InputContentView(
            Modifier.fillMaxWidth(),
            "计 费 方 式： ",
            payment ?: "请选择计费方式",
            textStyle,
            onPaymentPickClick
        )

        InputContentView(
            Modifier.fillMaxWidth(),
            "内           容： ",
            extraContent ?: "请选择内容",
            textStyle,
            onExtraContentPickClick
        )
    }
}

@Composable
private fun InputContentView(
    modifier: Modifier = Modifier,
    title: String,
    contentText: String,
    titleTextStyle: TextStyle,
    onContentClick: () -> Unit
) {
    // Three texts overlap in one Box: the label at the start, the value box starting after the
    // label width, and the arrow drawn over the value box's right end.
    Box(modifier = modifier) {
        val padding = dimensionResource(id = R.dimen.dp_12)
        val totalTitleTextWidth = dimensionResource(id = R.dimen.dp_90)
        // The label is one line in a fixed 90dp width. Visible overflow lets a longer label draw
        // into the value area instead of being cut, and the spaced-out label strings spread their
        // centered characters across that width.
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .width(totalTitleTextWidth),
            overflow = TextOverflow.Visible,
            maxLines = 1,
            style = titleTextStyle
        )

        // Order matters here. The start padding is applied first, so the background, border and
        // click area begin after the label. Click comes before the inner padding, so the padded
        // space is still touchable. One line with an ellipsis keeps long values from growing the
        // row.
        Text(text = contentText,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = totalTitleTextWidth)
                .fillMaxWidth()
                .clip(ShunYunTongTheme.shapes.small)
                .background(Color(0xFFEFEFEF))
                .border(1.dp, Color(0xFFEEEEEE), ShunYunTongTheme.shapes.small)
                .click(onClick = onContentClick)
                .padding(horizontal = dimensionResource(id = R.dimen.dp_12), vertical = dimensionResource(id = R.dimen.dp_5)),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = titleTextStyle.copy(textAlign = TextAlign.Start))
        // The arrow is only drawn over the value box's right end and has no click handler of its
        // own.
        Text(
            text = "▾",
            Modifier
                .align(Alignment.CenterEnd)
                .padding(end = padding),
            style = TextStyle(color = Color.Black, fontSize = fontDimensionResource(R.dimen.sp_16))
        )
    }
}

@Composable
private fun SubmitContainer(modifier: Modifier = Modifier, onSubmitClick: () -> Unit) {
    // The grey bar uses 10dp of vertical padding and centers the button.
    Box(
        modifier = modifier
            .background(Color(0xFFEFEFEF))
            .padding(vertical = dimensionResource(id = R.dimen.dp_10)),
        contentAlignment = Alignment.Center
    ) {
        // The button is half the bar's width and 38dp tall. Zero elevation in every state keeps it
        // flat on the accent color.
        TextButton(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(dimensionResource(id = R.dimen.dp_38)),
            onClick = onSubmitClick,
            textStyle = TextStyle(Color.White, fontSize = fontDimensionResource(id = R.dimen.sp_14)),
            shape = ShunYunTongTheme.shapes.small,
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.theme_accent_color)),
            text = "提  交")
    }
}
