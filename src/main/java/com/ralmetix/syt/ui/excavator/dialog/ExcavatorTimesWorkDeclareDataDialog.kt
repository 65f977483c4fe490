/*
 * Shows a modal form for filing one excavator work record and passes every user action to
 * ExcavatorTimesWorkDeclareDataViewModel. The dialog stacks a title bar, a form body and a submit
 * strip inside one ConstraintLayout. All values it displays come from the view model's uiState,
 * collected as Compose state, so each state change recomposes the form. The caller's load, rock
 * and muck-car values go to the view model once, when the dialog enters composition. Submitting
 * closes the dialog only when the view model reports success, and a time-picker overlay covers the
 * whole layout while uiState.timePickPanelVisible is true.
 */
package com.ralmetix.syt.ui.excavator.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.TimePickPanelView
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.CommonInputText
import com.ralmetix.syt.ui.common.widget.FullScreenEffectForDialogWithDialog
import com.ralmetix.syt.ui.common.widget.TextButton
import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkDeclareDataViewModel
import com.ralmetix.syt.utils.view.click
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter

/**
 * The caller supplies the initial loadType, rockType and muckCarType, and the view model then owns
 * them: the form displays the uiState copies, not these parameters. Both the close icon and a
 * dismiss request from the window (back press or outside tap, depending on dialogProperties) call
 * onCloseWindowClick. A successful submit also calls it, so the caller must hide the dialog in
 * that callback.
 */
@Composable
fun ExcavatorTimesWorkDeclareDataDialog(
    loadType: Int? = 0,
    rockType: String? = null,
    muckCarType: String? = null,
    viewModel: ExcavatorTimesWorkDeclareDataViewModel = hiltViewModel(),
    fullScreen: Boolean = false,
    dialogProperties: DialogProperties = DialogProperties(),
    onCloseWindowClick: () -> Unit = { },
) {
    // onDismissRequest only reports the request, and the dialog stays visible until the caller
    // removes this composable from composition.
    Dialog(properties = dialogProperties, onDismissRequest = onCloseWindowClick) {

        // This is read once here so the title bar gets a fixed height; the close icon's size is
        // derived from it.
        val titleBarHeight = dimensionResource(id = R.dimen.dp_48)

        // fullScreen is forwarded as is, and nothing else in this function reads it.
        FullScreenEffectForDialogWithDialog(fullScreen = fullScreen)

        // Keyed on Unit, so initialize runs once when the dialog enters composition, not on
        // recomposition, and dispose clears the picked time when it leaves. Later changes to
        // loadType, rockType or muckCarType are not picked up. Note the argument order:
        // muckCarType comes before rockType here.
        DisposableEffect(Unit, effect = InitializeEffect(viewModel, loadType, muckCarType, rockType))
        // This is captured during composition because the submit lambda runs outside composition,
        // where LocalContext cannot be read.
        val context = LocalContext.current

        // The clip rounds the corners of every child, including the time-picker overlay, to the
        // theme's small shape.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .clip(ShunYunTongTheme.shapes.small)
        ) {
            // uiState is collected inside the ConstraintLayout content, so a state change
            // recomposes only this content block and not the Dialog wrapper.
            val uiState by viewModel.uiState.collectAsState()
            // The refs are chained vertically: title bar, then centerView below it, then submitBtn
            // below that. The layout's total height is the sum of the three rows.
            val (titleBar, centerView, submitBtn) = createRefs()
            TitleBar(
                modifier = Modifier
                    .constrainAs(titleBar) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .height(titleBarHeight), onCloseClick = onCloseWindowClick
            )
            // uiState fields are passed through unchanged, and CenterView supplies its own
            // fallback text when any of them is null.
            CenterView(
                modifier = Modifier.constrainAs(centerView) {
                    top.linkTo(titleBar.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
                recordTime = uiState.recordTime,
                loadType = uiState.loadType,
                rockType = uiState.rockType,
                muckCarType = uiState.muckCarType,
                transportCarNo = uiState.transportCarNo,
                onTimePickClick = ShowTimePickAction(viewModel),
                onTransportCarNoChanged = CarNoCallback(viewModel)
            )
            // addExcavatorTimesWorkRecord returns a Boolean. On false the dialog stays open, so
            // the user can correct the input and submit again.
            SubmitContainer(
                modifier = Modifier.constrainAs(submitBtn) {
                    top.linkTo(centerView.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }, onSubmitClick = {
                    if (viewModel.addExcavatorTimesWorkRecord(context)) onCloseWindowClick()
                }
            )
            // 日期时间选择面板，盖住整个对话框
            if (uiState.timePickPanelVisible) {
                // The overlay is declared after the three rows, so it is drawn on top of them. It
                // gets its ref from createRef() only while it is visible. uiState.recordTime is
                // passed as the current selection, so reopening the panel starts from the last
                // chosen time.
                TimePickPanelView(
                    modifier = Modifier
                        .constrainAs(createRef()) {
                            // Linking to both the parent's top and bottom, with fillToConstraints
                            // height, stretches the panel over the full height of the three rows.
                            // The white background keeps the form underneath from showing through.
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.matchParent
                            height = Dimension.fillToConstraints
                        }
                        .background(Color.White),
                    selectedTime = uiState.recordTime,
                    dateList = uiState.timePickPanelData.dateList,
                    hourList = uiState.timePickPanelData.hourList,
                    minuteList = uiState.timePickPanelData.minuteList,
                    onPanelCloseClick = { viewModel.dismissTimePickPanel() },
                    onResetHourList = { date, hour -> viewModel.resetHourList(date, hour) },
                    onResetMinuteList = ResetMinuteListCallback(viewModel),
                    onTimePickSelected = RecordTimeCallback(viewModel)
                )
            }
        }
    }
}

/**
 * Draws the primary-colored header, with a centered title and a circular close icon on the end
 * edge. Its height comes from the caller's modifier.
 */
@Composable
private fun TitleBar(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
) {
    // The Box aligns children to TopStart by default, but both children override this with their
    // own align calls.
    Box(
        modifier = modifier.background(ShunYunTongTheme.colors.primary),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = "漏报登记申请",
            modifier = Modifier.align(Alignment.Center),
            style = TextStyle(
                color = Color.White, fontSize = fontDimensionResource(R.dimen.sp_14)
            )
        )

        // Modifier order matters here. The end padding comes before click, so that gap is not
        // tappable. fillMaxHeight(0.6f) sizes the icon from the bar height: a 48-unit bar gives a
        // 28.8-unit square. The clip before click keeps the ripple circular. The dp_3 padding
        // after click shrinks only the drawn image and leaves the touch area unchanged.
        Image(
            painter = imagePainter(R.drawable.ic_common_cicle_close_outlined),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = dimensionResource(id = R.dimen.dp_12))
                .fillMaxHeight(0.6f)
                .aspectRatio(1f)
                .clip(CircleShape)
                .click(
                    rippleUnbounded = true,
                    rippleRadius = Dp.Unspecified,
                    rippleColor = Color.Unspecified,
                    safeTime = 1200L
                ) { onCloseClick() }
                .padding(dimensionResource(id = R.dimen.dp_3))
        )
    }
}

/**
 * Lays out the time row, the transport car number row and a summary line of three labels. Null
 * inputs fall back to placeholder text, so this view never receives null content from the caller's
 * uiState.
 */
@Composable
private fun CenterView(
    modifier: Modifier = Modifier,
    recordTime: String? = null,
    loadType: Int? = null,
    rockType: String? = null,
    muckCarType: String? = null,
    transportCarNo: String? = null,
    onTimePickClick: () -> Unit = { },
    onTransportCarNoChanged: (String) -> Unit = { },
) {
    Column(
        modifier = modifier
            .background(Color.White)
            .padding(dimensionResource(id = R.dimen.dp_16)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp_16))
    ) {
        // One style is shared by all titles and labels. Its centered alignment is overridden with
        // Start inside InputContentView.
        val style = TextStyle(
            color = with(ShunYunTongTheme) { colors.textPrimaryColor },
            fontSize = fontDimensionResource(R.dimen.sp_14),
            textAlign = TextAlign.Center
        )

        // Passing onContentClick makes InputContentView render a read-only clickable text instead
        // of an input field. The placeholder prompt shows until recordTime is set.
        InputContentView(
            modifier = Modifier.fillMaxWidth(),
            title = "时           间： ",
            contentText = recordTime ?: "请选择时间",
            suffixText = "\uD83D\uDD50",
            titleTextStyle = style,
            onContentClick = onTimePickClick
        )

        // This row passes no onContentClick, so it takes the editable branch. A null
        // transportCarNo becomes an empty string, which lets the input's hint show instead.
        InputContentView(
            modifier = Modifier.fillMaxWidth(),
            title = "运输车编号： ",
            contentText = transportCarNo ?: "",
            titleTextStyle = style,
            onTextChanged = onTransportCarNoChanged
        )


        // SpaceBetween spreads the three labels across the full width, pinning the first label to
        // the start edge and the last to the end edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(id = R.dimen.dp_5)), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Null muckCarType and rockType are shown as fixed default codes rather than left
            // blank.
            LabelView(label = "渣车：", value = muckCarType ?: "A", textStyle = style)
            LabelView(label = "土石：", value = rockType ?: "I", textStyle = style)
            // loadType null and 0 both produce the first text, and any other value, for example 1
            // or 2, produces the second.
            LabelView(label = "装载：", value = if ((loadType ?: 0) == 0) "空车" else "重车", textStyle = style)
        }
    }
}

/**
 * Renders one form row: a fixed-width title, then a content area filling the remaining width, then
 * an optional suffix. A non-null onContentClick selects a clickable one-line Text. A null
 * onContentClick selects an editable CommonInputText that reports edits through onTextChanged.
 */
@Composable
private fun InputContentView(
    modifier: Modifier = Modifier,
    title: String,
    contentText: String,
    suffixText: String? = null,
    titleTextStyle: TextStyle,
    onContentClick: (() -> Unit)? = null,
    onTextChanged: (String) -> Unit = { }
) {
    ConstraintLayout(modifier = modifier) {
        val space1 = dimensionResource(id = R.dimen.dp_6)
        val space2 = dimensionResource(id = R.dimen.dp_90)

        val (titleView, contentView, suffixView) = createRefs()
        Text(
            modifier = Modifier.constrainAs(titleView) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
                // The title width is a fixed dimension, so the content column starts at the same
                // offset in every row regardless of title length.
                width = Dimension.value(space2)
            },
            text = title,
            style = titleTextStyle.copy(textAlign = TextAlign.Start),
            maxLines = 1,
            overflow = TextOverflow.Visible,
            softWrap = false
        )
        // Both branches share the contentView ref and the same constraints, so exactly one of them
        // is laid out in that slot.
        if (onContentClick == null) {
            CommonInputText(
                modifier = Modifier
                    .constrainAs(contentView) {
                        top.linkTo(titleView.top)
                        start.linkTo(titleView.end)
                        bottom.linkTo(titleView.bottom)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .clip(ShunYunTongTheme.shapes.small)
                    .background(Color(0xFFEFEFEF))
                    .border(width = 1.dp, color = Color(0xFFEEEEEE), shape = ShunYunTongTheme.shapes.small)
                    .padding(horizontal = dimensionResource(id = R.dimen.dp_12), vertical = dimensionResource(id = R.dimen.dp_5)),
                text = contentText,
                textStyle = titleTextStyle.copy(textAlign = TextAlign.Start),
                hintText = "请输入编号",
                hintTextStyle = titleTextStyle.copy(
                    color = with(ShunYunTongTheme) { colors.textSecondaryColor },
                    textAlign = TextAlign.Start
                ),
                onTextChanged = onTextChanged
            )
        } else {
            // Ellipsis with maxLines 1 keeps a long time string on one line inside the bordered
            // box. The clip comes before click so the ripple stays inside the rounded shape.
            Text(
                modifier = Modifier
                    .constrainAs(contentView) {
                        top.linkTo(titleView.top)
                        start.linkTo(titleView.end)
                        bottom.linkTo(titleView.bottom)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .clip(ShunYunTongTheme.shapes.small)
                    .background(Color(0xFFEFEFEF))
                    .border(width = 1.dp, color = Color(0xFFEEEEEE), shape = ShunYunTongTheme.shapes.small)
                    .click(
                        rippleUnbounded = true,
                        rippleRadius = Dp.Unspecified,
                        rippleColor = Color.Unspecified,
                        safeTime = 1200L
                    ) { onContentClick() }
                    .padding(horizontal = dimensionResource(id = R.dimen.dp_12), vertical = dimensionResource(id = R.dimen.dp_5)),
                text = contentText,
                style = titleTextStyle.copy(textAlign = TextAlign.Start),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false
            )
        }

        // isNullOrEmpty skips both null and an empty string, so the suffix ref is then never
        // constrained. The suffix is centered vertically on the content and placed space1 after
        // its end edge.
        if (!suffixText.isNullOrEmpty()) {
            Text(
                modifier = Modifier.constrainAs(suffixView) {
                    top.linkTo(contentView.top)
                    bottom.linkTo(contentView.bottom)
                    start.linkTo(contentView.end, space1)
                },
                text = suffixText, style = TextStyle(color = Color.Black, fontSize = fontDimensionResource(R.dimen.sp_16))
            )
        }
    }
}

/**
 * Shows a label followed by its value on one line. The value is offset by dp_6 from the label and
 * shown in the theme color.
 */
@Composable
private fun LabelView(
    modifier: Modifier = Modifier,
    label: String,
    value: String?,
    textStyle: TextStyle,
) {
    ConstraintLayout(modifier = modifier) {
        val (labelView, valueView) = createRefs()
        val space = dimensionResource(id = R.dimen.dp_6)
        Text(
            modifier = Modifier.constrainAs(labelView) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            },
            text = label, style = textStyle, maxLines = 1, overflow = TextOverflow.Visible, softWrap = false
        )

        Text(
            modifier = Modifier.constrainAs(valueView) {
                top.linkTo(labelView.top)
                start.linkTo(labelView.end, space)
                bottom.linkTo(labelView.bottom)
            },
            text = value ?: "",
            style = textStyle.copy(color = colorResource(id = R.color.theme_color)), maxLines = 1, overflow = TextOverflow.Ellipsis, softWrap = false
        )
    }
}

/**
 * The gray strip spans the full width given by the caller. The button inside it takes half of that
 * width and is centered.
 */
@Composable
private fun SubmitContainer(
    modifier: Modifier = Modifier,
    onSubmitClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .background(Color(0xFFEFEFEF))
            .padding(vertical = dimensionResource(id = R.dimen.dp_10)),
        contentAlignment = Alignment.Center
    ) {
        TextButton(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(height = dimensionResource(id = R.dimen.dp_38)),
            onClick = { onSubmitClick() },
            text = "提  交", textStyle = TextStyle(
                color = Color.White,
                fontSize = fontDimensionResource(R.dimen.sp_14)
            ), shape = ShunYunTongTheme.shapes.small,
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp),
            colors = ButtonDefaults.buttonColors(
                colorResource(id = R.color.theme_accent_color)
            )
        )
    }
}
