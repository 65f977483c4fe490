/*
 * Builds the excavator meter-reading report screen from ExcavatorReportViewModel's uiState. It
 * shows a row of today's upload counts, the meter photo with the reading-type choice and reading
 * fields, and the submit, home and record buttons. User actions reach the view model or the nav
 * controller through action objects built from them, and each new state the view model emits
 * recomposes the page. ReportInfoView shows either one decimal field or three integer fields,
 * depending on the chosen reading type.
 */
package com.ralmetix.syt.ui.excavator

import androidx.camera.core.ImageCapture
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ralmetix.syt.R
import com.ralmetix.syt.data.extra.ExcavatorWorkTimeType
import com.ralmetix.syt.data.extra.WorkModeType
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.CameraPreviewView
import com.ralmetix.syt.ui.common.widget.CommonInputText
import com.ralmetix.syt.ui.common.widget.CommonTitleBar
import com.ralmetix.syt.ui.common.widget.DataUploadStateChangedReceiver
import com.ralmetix.syt.ui.common.widget.GeoLocationRequester
import com.ralmetix.syt.ui.common.widget.TextButton
import com.ralmetix.syt.uim.excavator.ExcavatorReportViewModel
import com.ralmetix.syt.utils.view.click
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.getStatusBarMaxHeightDp
import java.io.File

/**
 * 挖机-码表申报(日报)页: 拍摄码表照片, 选择读数类型并填写读数后提交, 记录保存后由后台上传
 */
@Composable
fun ExcavatorReportPage(
    navController: NavHostController = rememberNavController(),
    viewModel: ExcavatorReportViewModel = hiltViewModel(),
) {
    // Passed to the picture and submit actions together with the view model.
    val context = LocalContext.current
    // Used as the DisposableEffect key, so the effect is disposed and set up again if the
    // lifecycle owner changes.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // collectAsState recomposes the page on each new state, and the delegate makes every uiState
    // read return the latest value.
    val uiState by viewModel.uiState.collectAsState()

    // 页面每次可见时刷新上传统计
    DisposableEffect(lifecycle, effect = ReportLifecycleEffect(lifecycle, viewModel))
    // 后台上传状态改变时刷新上传统计
    DataUploadStateChangedReceiver(WorkModeType.Excavator, StatisticsResultAction(viewModel))

    // In the title bar, background comes before statusBarsPadding, so the primary colour also
    // fills the padded status-bar strip while the title sits below it.
    Page(
        topBar = {
            CommonTitleBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(getStatusBarMaxHeightDp())
                    .background(ShunYunTongTheme.colors.primary)
                    .statusBarsPadding(),
                title = "码表申报",
                onNavigationBack = ClosePageAction(navController),
            )
        }
    ) {
        // Padding follows verticalScroll, so the 16dp bottom gap belongs to the scrolled content
        // and appears only when the content is scrolled to its end.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = dimensionResource(R.dimen.dp_16)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // A single 12dp gap separates both the statistics row and the report block from
            // whatever sits above each of them.
            val innerPadding = dimensionResource(R.dimen.dp_12)
            // statisticsInfo and its counts may be null before statistics load, and each count
            // then shows 0; for example, while statisticsInfo is null the row reads 0, 0, 0.
            UploadInfoView(
                modifier = Modifier.padding(top = innerPadding),
                gpsCount = uiState.statisticsInfo?.totalCount?.toInt() ?: 0,
                failCount = uiState.statisticsInfo?.uploadFailedCount?.toInt() ?: 0,
                uploadedCount = uiState.statisticsInfo?.uploadSuccessCount?.toInt() ?: 0
            )
            // Width 0.9f matches the statistics row and both button rows, so all blocks share the
            // same side margins.
            ReportInfoView(
                modifier = Modifier
                    .padding(top = innerPadding)
                    .fillMaxWidth(0.9f),
                cameraPreviewEnabled = uiState.cameraPreviewEnabled,
                cameraPictureFile = uiState.cameraPicture,
                reportType = uiState.reportType,
                reportDecimalValue = uiState.reportDecimalValue,
                reportHours = uiState.reportHours,
                reportMinutes = uiState.reportMinutes,
                reportSeconds = uiState.reportSeconds,
                onChooseReportType = ReportTypeSelectedAction(viewModel),
                onDecimalValueChanged = DecimalValueUpdater(viewModel),
                onHoursChanged = HoursUpdater(viewModel),
                onMinutesChanged = MinutesUpdater(viewModel),
                onSecondsChanged = SecondsUpdater(viewModel),
                onTakePicture = TakePictureHandler(viewModel, context),
                onStartPreview = RefreshCameraPreviewAction(viewModel)
            )
            // The larger 38dp gap sets the submit button apart from the inputs; AddRecordAction
            // gets the context along with the view model.
            TextRoundButton(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.dp_38))
                    .fillMaxWidth(0.9f)
                    .height(dimensionResource(R.dimen.dp_48)),
                text = "提交数据",
                onClick = AddRecordAction(viewModel, context)
            )
            // Both buttons take weight 1f, so they split equally the row width left after the 12dp
            // spacing.
            Row(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.dp_16))
                    .fillMaxWidth(0.9f),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The same PopBackAction runs when the location request is refused, so both paths
                // leave the page the same way.
                TextRoundButton(
                    modifier = Modifier
                        .weight(1f)
                        .height(dimensionResource(R.dimen.dp_48)),
                    text = "返回首页",
                    onClick = PopBackAction(navController)
                )
                TextRoundButton(
                    modifier = Modifier
                        .weight(1f)
                        .height(dimensionResource(R.dimen.dp_48)),
                    text = "查看记录",
                    onClick = NavigateToRecordAction(navController)
                )
            }
        }
    }
    // Sits outside Page; refusing location access pops back just as the home button does.
    GeoLocationRequester(onRefuseClick = PopBackAction(navController))
}

/**
 * 今日上传统计
 *
 * @param gpsCount 今日申报数量
 * @param failCount 上传失败数量
 * @param uploadedCount 上传成功数量
 */
@Composable
internal fun UploadInfoView(
    modifier: Modifier = Modifier,
    gpsCount: Int,
    failCount: Int,
    uploadedCount: Int,
) {
    // fillMaxWidth(0.9f) is appended to the caller's modifier, so callers only add spacing;
    // SpaceBetween pushes the first and last labels to the edges.
    Row(
        modifier = modifier.fillMaxWidth(0.9f),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val style = TextStyle(
            color = colorResource(R.color.text_primary_color),
            fontSize = fontDimensionResource(R.dimen.sp_14)
        )
        // The labels show successes before failures, which is the reverse of the parameter order.
        Text(text = "今日申报：$gpsCount", style = style)
        Text(text = "上传成功：$uploadedCount", style = style)
        Text(text = "上传失败：$failCount", style = style)
    }
}

/**
 * 码表信息: 码表照片、读数类型以及读数输入
 *
 * @param onStartPreview 重新打开摄像头预览
 */
@Composable
internal fun ReportInfoView(
    modifier: Modifier = Modifier,
    cameraPreviewEnabled: Boolean = false,
    cameraPictureFile: File? = null,
    reportType: ExcavatorWorkTimeType = ExcavatorWorkTimeType.Decimal,
    reportDecimalValue: String = "",
    reportHours: String = "",
    reportMinutes: String = "",
    reportSeconds: String = "",
    onChooseReportType: (ExcavatorWorkTimeType) -> Unit = WorkTimeTypeCallback,
    onDecimalValueChanged: (String) -> Unit = ReportInfoTextCallback4,
    onHoursChanged: (String) -> Unit = ReportInfoTextCallback5,
    onMinutesChanged: (String) -> Unit = ReportInfoTextCallback6,
    onSecondsChanged: (String) -> Unit = ReportInfoTextCallback7,
    onTakePicture: (ImageCapture) -> Unit = ImageCaptureCallback,
    onStartPreview: () -> Unit,
) {
    // Children are placed by constraint refs rather than by nesting, so the label, chips and input
    // can align to one another's edges.
    ConstraintLayout(modifier = modifier) {
        val dp12 = dimensionResource(R.dimen.dp_12)
        val textStyle = TextStyle(
            color = colorResource(R.color.text_primary_color),
            fontSize = fontDimensionResource(R.dimen.sp_15)
        )
        // valueView is bound by whichever value layout the current type shows, so only one
        // composable uses it at a time.
        val (cameraView, typeLabel, decimalTypeView, timeTypeView, valueView) = createRefs()

        // 码表照片(16:10)
        CameraPreviewView(
            modifier = Modifier
                .constrainAs(cameraView, ConstrainTopToParent)
                .clip(ShunYunTongTheme.shapes.small),
            cameraPictureFile = cameraPictureFile,
            isPreviewEnable = cameraPreviewEnabled,
            onStartPreview = onStartPreview,
            onTakePicture = onTakePicture
        )

        // 读数类型
        Text(
            modifier = Modifier.constrainAs(typeLabel, ConstrainToDecimalType(decimalTypeView)),
            text = "读数类型：",
            style = textStyle
        )
        // The decimal chip is the anchor: the time chip aligns to its top and the value input is
        // placed below it.
        ReportTypeView(
            modifier = Modifier.constrainAs(decimalTypeView, ConstrainTypeLabel(typeLabel, dp12, cameraView, timeTypeView)),
            type = ExcavatorWorkTimeType.Decimal,
            selected = reportType == ExcavatorWorkTimeType.Decimal,
            textStyle = textStyle,
            onChooseReportType = onChooseReportType
        )
        ReportTypeView(
            modifier = Modifier.constrainAs(timeTypeView) {
                // Shares the decimal chip's top and pins to the parent's end edge.
                top.linkTo(decimalTypeView.top)
                end.linkTo(parent.end)
            },
            type = ExcavatorWorkTimeType.HourMinuteSecond,
            selected = reportType == ExcavatorWorkTimeType.HourMinuteSecond,
            textStyle = textStyle,
            onChooseReportType = onChooseReportType
        )

        // 读数: 十进制为一个小数, 时分秒为三个整数
        if (reportType == ExcavatorWorkTimeType.Decimal) {
            // KeyboardType.Decimal only selects the soft keyboard layout; it does not filter what
            // reaches onDecimalValueChanged.
            ReportValueInput(
                modifier = Modifier.constrainAs(valueView, ConstrainBelowDecimalType(decimalTypeView, dp12)),
                value = reportDecimalValue,
                hintText = "请输入码表读数",
                keyboardType = KeyboardType.Decimal,
                textStyle = textStyle,
                onValueChanged = onDecimalValueChanged
            )
        } else {
            // Each field has weight 1f, so the three fields share the row width left after the
            // unit labels and 6dp gaps.
            Row(
                modifier = Modifier.constrainAs(valueView, ConstrainBelowDecimalTypeSecond(decimalTypeView, dp12)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The arguments are positional, in ReportValueInput's order: modifier, value,
                // hint, keyboard type, style, callback. Each hint repeats the unit label beside
                // its field.
                ReportValueInput(Modifier.weight(1f), reportHours, "时", KeyboardType.Number, textStyle, onHoursChanged)
                Text(text = "时", style = textStyle)
                ReportValueInput(Modifier.weight(1f), reportMinutes, "分", KeyboardType.Number, textStyle, onMinutesChanged)
                Text(text = "分", style = textStyle)
                ReportValueInput(Modifier.weight(1f), reportSeconds, "秒", KeyboardType.Number, textStyle, onSecondsChanged)
                Text(text = "秒", style = textStyle)
            }
        }
    }
}

/**
 * 圆角文字按钮
 */
@Composable
internal fun TextRoundButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // RoundedCornerShape(50) means 50 percent corners, so the button ends are half circles at any
    // height.
    TextButton(
        modifier = modifier,
        onClick = onClick,
        text = text,
        textStyle = TextStyle(color = Color.White, fontSize = fontDimensionResource(R.dimen.sp_16)),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.theme_accent_color))
    )
}

/**
 * Chip for one reading type: the selected chip gets the accent background and white text, and the
 * others get a light grey background. A tap reports the chip's type even when it is already
 * selected.
 */
@Composable
private fun ReportTypeView(
    modifier: Modifier = Modifier,
    type: ExcavatorWorkTimeType,
    selected: Boolean,
    textStyle: TextStyle,
    onChooseReportType: (ExcavatorWorkTimeType) -> Unit,
) {
    // clip precedes background so the fill is rounded, and padding comes last so the fill extends
    // around the text.
    Text(
        modifier = modifier
            .clip(ShunYunTongTheme.shapes.small)
            .background(if (selected) colorResource(R.color.theme_accent_color) else Color(0xFFEFEFEF))
            .click { onChooseReportType(type) }
            .padding(horizontal = dimensionResource(R.dimen.dp_12), vertical = dimensionResource(R.dimen.dp_6)),
        text = type.description,
        style = textStyle.copy(color = if (selected) Color.White else textStyle.color)
    )
}

/**
 * Input used both for the single decimal reading and for each hour, minute and second part; the
 * caller decides the keyboard type.
 */
@Composable
private fun ReportValueInput(
    modifier: Modifier = Modifier,
    value: String,
    hintText: String,
    keyboardType: KeyboardType,
    textStyle: TextStyle,
    onValueChanged: (String) -> Unit,
) {
    // Uses the same light grey rounded fill as an unselected chip.
    CommonInputText(
        modifier = modifier
            .clip(ShunYunTongTheme.shapes.small)
            .background(Color(0xFFEFEFEF))
            .padding(horizontal = dimensionResource(R.dimen.dp_12), vertical = dimensionResource(R.dimen.dp_8)),
        text = value,
        textStyle = textStyle,
        hintText = hintText,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        onTextChanged = onValueChanged
    )
}
