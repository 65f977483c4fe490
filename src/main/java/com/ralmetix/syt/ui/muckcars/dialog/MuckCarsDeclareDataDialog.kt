/*
 * Shows a modal dialog for entering a record. It stacks a title bar, a content section and a
 * submit row, and lays a time-pick panel over all three while the state asks for it. The dialog
 * passes its arguments to the view model once, when it enters composition. From then on it reads
 * everything it shows from the view model's uiState flow, not from its own parameters. User
 * actions go back as view model calls: showing and hiding the time panel, rebuilding the hour and
 * minute lists, picking a time and submitting. The dismiss request, the close icon and a
 * successful submit all call the same onDialogCloseRequest.
 */
package com.ralmetix.syt.ui.muckcars.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralmetix.syt.data.extra.LoadSoilType
import com.ralmetix.syt.data.obx.table.location.GeoLocationRecordInfo
import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.TimePickPanelView
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.FullScreenEffectForDialogWithDialog
import com.ralmetix.syt.ui.common.widget.TextButton
import com.ralmetix.syt.uim.muckcars.dialog.MuckCarsDeclareDataViewModel
import com.ralmetix.syt.utils.view.click
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter
import androidx.compose.ui.res.dimensionResource

/**
 * Every parameter has a default, so with no arguments the view model comes from hiltViewModel()
 * and the load type is Freight. The Compose Dialog stays on screen until the caller stops
 * composing it, so onDialogCloseRequest must remove the dialog for any of the three close paths to
 * take effect.
 */
@Composable
fun MuckCarsDeclareDataDialog(
    landMassNo: String? = null,
    transportNo: String? = null,
    excavatorNo: String? = null,
    loadType: LoadSoilType = LoadSoilType.Freight,
    geoLocations: List<GeoLocationRecordInfo>? = null,
    viewModel: MuckCarsDeclareDataViewModel = hiltViewModel(),
    fullScreen: Boolean = true,
    properties: DialogProperties = DialogProperties(),
    onDialogCloseRequest: () -> Unit = {}
) {
    Dialog(onDismissRequest = onDialogCloseRequest, properties = properties) {
        // The context is read inside the Dialog content and captured by the submit handler below,
        // which passes it to addMuckCarsWorkRecord.
        val context = LocalContext.current

        FullScreenEffectForDialogWithDialog(fullScreen)
        // Keyed on Unit, this runs initialize once when the dialog content enters composition. Later
        // changes to the dialog's parameters do not re-run it, so they never reach the view model.
        // onDispose clears the picked time and the panel when the dialog leaves.
        DisposableEffect(Unit) {
            viewModel.initialize(loadType, landMassNo, excavatorNo, transportNo, geoLocations)
            onDispose { viewModel.dispose() }
        }

        // The three children form one vertical chain (title, then content, then submit), so the
        // layout's height is the sum of theirs. Clipping to the small shape rounds the corners of
        // the whole stack, the overlay panel included.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .clip(ShunYunTongTheme.shapes.small)
        ) {
            // uiState is collected inside the layout content, so each new state recomposes this
            // block. The values shown here come from the state, not from the dialog's parameters:
            // a transportNo argument appears on screen only after initialize has put it into
            // uiState.
            val uiState by viewModel.uiState.collectAsState()
            // Only three refs are made here; the time panel creates its own ref inline because it
            // exists only while it is visible.
            val (titleBar, content, submitButton) = createRefs()
            TitleBar(
                modifier = Modifier
                    .constrainAs(titleBar) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // Linking both start and end to the parent with fillToConstraints makes
                        // the bar span the full width of the layout; the same pattern is used for
                        // the content and submit rows.
                        width = Dimension.fillToConstraints
                    }
                    .height(dimensionResource(id = R.dimen.dp_38)),
                onCloseClick = onDialogCloseRequest
            )
            // When uiState.recordTime is null, CenterView shows a placeholder instead of a time.
            // Tapping that time field calls showTimePickPanel, which is expected to set
            // timePickPanelVisible so the overlay below appears.
            CenterView(
                modifier = Modifier
                    .constrainAs(content) {
                        top.linkTo(titleBar.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                recordTime = uiState.recordTime,
                transportNo = uiState.transportNo,
                excavatorNo = uiState.excavatorNo,
                loadType = uiState.loadType,
                onTimePickClick = viewModel::showTimePickPanel
            )
            // Linking its top to content.bottom closes the chain, so the submit row always sits
            // directly under the content.
            SubmitContainer(
                modifier = Modifier
                    .constrainAs(submitButton) {
                        top.linkTo(content.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                buttonText = "提  交",
                onSubmitClick = {
                    // The dialog closes only when the record was saved.
                    if (viewModel.addMuckCarsWorkRecord(context)) onDialogCloseRequest()
                }
            )
            // The panel is in composition only while timePickPanelVisible is true. When it turns
            // false, the panel and any state it holds are removed, not just hidden.
            if (uiState.timePickPanelVisible) {
                // Linking top and bottom to the parent with fillToConstraints stretches the panel
                // over the title, content and submit rows. Declared last, it draws above them, and
                // its white background covers them. Because it is not part of the chain, the
                // layout's height is still set by the other three children.
                TimePickPanelView(
                    modifier = Modifier
                        .constrainAs(createRef()) {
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
                    onPanelCloseClick = viewModel::dismissTimePickPanel,
                    onResetHourList = viewModel::resetHourList,
                    onResetMinuteList = viewModel::resetMinuteList,
                    onTimePickSelected = RecordTimePickHandler(viewModel),
                )
            }

        }
    }
}


/**
 * 标题栏
 */
@Composable
internal fun TitleBar(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
) {
    // The Box uses the theme's primary colour. Each child sets its own alignment, so the title is
    // centred and the close icon sits at the end, whatever the Box's default.
    Box(
        modifier = modifier.background(color = ShunYunTongTheme.colors.primary),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = "漏报登记申请",
            modifier = Modifier.align(Alignment.Center),
            style = TextStyle(
                color = Color.White,
                fontSize = fontDimensionResource(id = R.dimen.sp_14)
            )
        )
        // The modifier order matters here. The end padding comes before click, so it is outside
        // the touch area. fillMaxHeight(0.6f) with aspectRatio(1f) gives a square whose side is
        // 60% of the bar's height. clip(CircleShape) before click keeps the ripple round. The dp_3
        // padding after click shrinks only the drawn icon, not the area that can be tapped.
        Image(
            painter = imagePainter(R.drawable.ic_common_cicle_close_outlined),
            contentDescription = null, modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = dimensionResource(id = R.dimen.dp_12))
                .fillMaxHeight(0.6f)
                .aspectRatio(1f, false)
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
 * 记录时间
 */
private const val recordTimeTitle = "时            间： "

/**
 * 运输路线
 */
private const val transportRouteTitle = "运 输 路 线： "

/**
 * 类型
 */
private const val loadTypeTitle = "类           型： "

/**
 * 挖车编号
 */
private const val excavatorPositionTitle = "挖 车 编 号： "

/**
 * 内容
 */
@Composable
internal fun CenterView(
    modifier: Modifier = Modifier,
    recordTime: String? = null,
    transportNo: String? = null,
    excavatorNo: String? = null,
    loadType: LoadSoilType = LoadSoilType.Freight,
    onTimePickClick: () -> Unit = {}
) {
    // The shared style centres its text. Titles override this with TextAlign.Start, while
    // LabelView's value keeps Center, so short values are centred in the space left of the label.
    val textStyle = TextStyle(
        color = ShunYunTongTheme.getTextPrimaryColor(colors = ShunYunTongTheme.colors),
        fontSize = fontDimensionResource(id = R.dimen.sp_14),
        textAlign = TextAlign.Center
    )
    // The background comes before the horizontal padding, so the white also fills the padded
    // margins.
    Column(
        modifier = modifier
            .background(color = Color.White)
            .padding(horizontal = dimensionResource(id = R.dimen.dp_16)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The time row has dp_16 above it, and the last label has dp_16 below it, so the section
        // has even top and bottom margins.
        InputContentView(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dp_16))
                .fillMaxWidth()
                .wrapContentHeight(),
            title = recordTimeTitle,
            contentText = recordTime ?: "请选择时间",
            suffixText = "🕐",
            titleTextStyle = textStyle,
            onContentClick = onTimePickClick
        )
        // A null transportNo is shown as an empty value, because LabelView maps null to an empty
        // string.
        LabelView(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dp_6))
                .fillMaxWidth()
                .wrapContentHeight(),
            label = transportRouteTitle,
            value = transportNo,
            textStyle = textStyle
        )
        // Rows after the first are spaced by only dp_2, but LabelView adds its own dp_5 vertical
        // padding. The gap between two label texts is therefore dp_5 + dp_2 + dp_5.
        LabelView(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dp_2))
                .fillMaxWidth()
                .wrapContentHeight(),
            label = loadTypeTitle,
            value = loadType.description,
            textStyle = textStyle
        )
        LabelView(
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.dp_2),
                    bottom = dimensionResource(id = R.dimen.dp_16)
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            label = excavatorPositionTitle,
            value = excavatorNo, textStyle = textStyle
        )
    }
}

/**
 * 选择内容代理
 */
@Composable
private fun InputContentView(
    modifier: Modifier = Modifier,
    title: String,
    contentText: String,
    suffixText: String? = null,
    titleTextStyle: TextStyle,
    onContentClick: () -> Unit,
) {
    // The title sits at the start. The content is linked to both the title's end and the parent's
    // end, and the suffix hangs off the content's end with a dp_6 margin.
    ConstraintLayout(modifier = modifier) {
        val content = dimensionResource(id = R.dimen.dp_6)
        val titleMaxWidth = dimensionResource(id = R.dimen.dp_90)
        val (titleTextRef, contentTextRef, suffixTextRef) = createRefs()
        Text(
            text = title,
            modifier = Modifier.constrainAs(titleTextRef) {
                start.linkTo(parent.start)
                // The title wraps its text but is capped at titleMaxWidth. Since softWrap is false
                // and overflow is Visible, a longer title draws past its box instead of wrapping
                // or ending in an ellipsis.
                width =
                    Dimension.preferredWrapContent.atMost(titleMaxWidth)
                centerVerticallyTo(parent)
            },
            overflow = TextOverflow.Visible,
            softWrap = false,
            maxLines = 1,
            style = titleTextStyle.copy(textAlign = TextAlign.Start)
        )
        // The modifier order sets what the grey box covers. Clip and background come first, then
        // the border and click, and the padding comes last. So the grey area, the border and the
        // tap target all include the padding around the text.
        Text(
            text = contentText,
            modifier = Modifier
                .constrainAs(contentTextRef) {
                    start.linkTo(titleTextRef.end)
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                    // With wrapContent width and links on both sides, the box is only as wide as
                    // its text and is centred between the title's end and the parent's end by the
                    // default bias.
                    width = Dimension.wrapContent
                }
                .clip(ShunYunTongTheme.shapes.small)
                .background(color = Color(0xFFEFEFEF))
                .border(1.dp, color = Color(0xFFEEEEEE), shape = ShunYunTongTheme.shapes.small)
                .click(
                    rippleUnbounded = true,
                    rippleRadius = Dp.Unspecified,
                    rippleColor = Color.Unspecified,
                    safeTime = 1200L
                ) { onContentClick() }
                .padding(
                    horizontal = dimensionResource(id = R.dimen.dp_12),
                    vertical = dimensionResource(id = R.dimen.dp_5)
                ),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = titleTextStyle.copy(textAlign = TextAlign.Start)
        )
        // The suffix is drawn only for a non-null, non-empty string. CenterView, the one caller
        // shown, always passes one, so the clock mark always appears there.
        if (!suffixText.isNullOrEmpty()) {
            Text(
                text = suffixText,
                modifier = Modifier.constrainAs(suffixTextRef) {
                    start.linkTo(contentTextRef.end, margin = content)
                    centerVerticallyTo(contentTextRef)
                },
                style = TextStyle(
                    color = Color.Black,
                    fontSize = fontDimensionResource(id = R.dimen.sp_16)
                )
            )
        }
    }
}

/**
 * 标签视图代理
 */
@Composable
private fun LabelView(
    modifier: Modifier = Modifier,
    label: String,
    value: String?,
    textStyle: TextStyle,
) {
    // The dp_5 vertical padding is appended to the caller's modifier, so it sits inside whatever
    // padding the caller already set.
    ConstraintLayout(modifier = modifier.padding(vertical = dimensionResource(id = R.dimen.dp_5))) {
        val content = dimensionResource(id = R.dimen.dp_6)
        val labelMaxWidth = dimensionResource(id = R.dimen.dp_90)
        val (labelTextRef, valueTextRef) = createRefs()
        Text(
            text = label,
            modifier = Modifier.constrainAs(labelTextRef) {
                start.linkTo(parent.start)
                width =
                    Dimension.preferredWrapContent.atMost(labelMaxWidth)
                centerVerticallyTo(parent)
            },
            overflow = TextOverflow.Visible,
            softWrap = false,
            maxLines = 1,
            style = textStyle.copy(textAlign = TextAlign.Start)
        )
        // The value fills the space from the label's end plus dp_6 to the parent's end. Long
        // values are cut to one line with an ellipsis, and they are drawn in the secondary text
        // colour.
        Text(
            text = value ?: "",
            modifier = Modifier.constrainAs(valueTextRef) {
                start.linkTo(labelTextRef.end, margin = content)
                end.linkTo(parent.end)
                centerVerticallyTo(parent)
                width = Dimension.fillToConstraints
            },
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = textStyle.copy(color = colorResource(id = R.color.text_secondary_color))
        )
    }
}

/**
 * 提交容器
 */
@Composable
internal fun SubmitContainer(
    modifier: Modifier = Modifier,
    buttonText: String,
    onSubmitClick: () -> Unit
) {
    // The grey background comes before the dp_10 vertical padding, so the band's colour extends
    // above and below the button.
    Box(
        modifier = modifier
            .background(color = Color(0xFFEFEFEF))
            .padding(vertical = dimensionResource(id = R.dimen.dp_10)),
        contentAlignment = Alignment.Center
    ) {
        // The button is half the row's width, centred by the Box.
        TextButton(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.5f)
                .height(
                    dimensionResource(id = R.dimen.dp_38)
                ),
            onSubmitClick,
            buttonText,
            textStyle = TextStyle(
                color = Color.White,
                fontSize = fontDimensionResource(id = R.dimen.sp_14)
            ),
            shape = ShunYunTongTheme.shapes.small,
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.theme_accent_color)
            )
        )
    }
}
