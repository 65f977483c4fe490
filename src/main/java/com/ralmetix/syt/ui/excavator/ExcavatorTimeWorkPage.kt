/*
 * Builds the excavator timed-work screen in Compose. It reads one state snapshot from the view
 * model and passes its fields down to a title bar and three panels, and every user action goes
 * back up as a lambda that calls the view model. The panels are a left countdown that takes
 * pictures in a loop, a centre camera preview with payment and work-content tags, and a right
 * one-shot capture button. The camera preview's ImageCapture supplier travels up into page state
 * and back down into executeTakePicture, so the preview must report it before any capture runs.
 * Location and upload broadcasts feed the view model, and two dialogs appear only while their
 * uiState flags are set.
 */
package com.ralmetix.syt.ui.excavator

import androidx.camera.core.ImageCapture
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ralmetix.syt.R
import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.data.extra.WorkModeType
import com.ralmetix.syt.ui.common.dialog.DataPickDialog
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.ButtonGroupView
import com.ralmetix.syt.ui.common.widget.CameraPreviewView
import com.ralmetix.syt.ui.common.widget.CommonWorkTitleBar
import com.ralmetix.syt.ui.common.widget.CountDownTimer
import com.ralmetix.syt.ui.common.widget.DataUploadStateChangedReceiver
import com.ralmetix.syt.ui.common.widget.FullScreenControlEffect
import com.ralmetix.syt.ui.common.widget.FullScreenEffectForDialogWithPage
import com.ralmetix.syt.ui.common.widget.GeoLocationReceiver
import com.ralmetix.syt.ui.common.widget.GeoLocationRequester
import com.ralmetix.syt.ui.common.widget.TakePictureButtonView
import com.ralmetix.syt.ui.common.widget.TextButton
import com.ralmetix.syt.ui.excavator.dialog.ExcavatorTimeWorkDeclareDataDialog
import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkViewModel
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter
import com.ralmetix.syt.utils.view.noRippleClick
import dagger.hilt.android.EntryPointAccessors
import java.io.File

/**
 * 挖机-计时作业页
 *
 * @param navController NavHostController 导航控制器
 * @param viewModel ExcavatorTimeWorkViewModel
 */
@Composable
fun ExcavatorTimeWorkPage(
    navController: NavHostController = rememberNavController(),
    viewModel: ExcavatorTimeWorkViewModel = hiltViewModel()
) {
    Page(
        backgroundImagePainter = imagePainter(R.mipmap.bg_for_common)
    ) {
        // The context is captured during composition so that the take-picture lambda can later
        // pass this screen's context to the view model.
        val context = LocalContext.current
        // The supplier starts as a lambda that throws IllegalStateException, so any capture
        // attempted before CameraPreviewView calls onProvideImageCapture fails. It is held in
        // remembered state, and the onTakePicture lambda reads it when a capture happens rather
        // than at composition time, so captures always use the supplier most recently provided.
        var provideImageCapture by remember { mutableStateOf<() -> ImageCapture>({ throw IllegalStateException() }) }
        // Every new uiState emission recomposes the page, and both dialogs and every panel read
        // from this single snapshot, so they always show the same state.
        val uiState by viewModel.uiState.collectAsState()

        // 全屏控制
        FullScreenControlEffect(false, ExcavatorTimeWorkResumeListener(viewModel))

        // 地理位置信息接收
        GeoLocationReceiver { geoLocationInfo -> viewModel.setCurrentWorkLocation(geoLocationInfo) }

        // 申报数据对话框
        if (uiState.reportDialogVisible) {
            // The whole dialog is composed only while reportDialogVisible is set; hiding it means
            // clearing that flag in the view model. The full-screen effect below is composed only
            // while the dialog is.
            ExcavatorTimeWorkDeclareDataDialog(
                onConfigurationChanged = ApplyConfiguration(viewModel),
                onCloseWindowClick = HideReportDialog(viewModel)
            )
            // 对话框全屏(包含页面)特效
            FullScreenEffectForDialogWithPage()
        }

        // 数据上传状态改变广播接收
        DataUploadStateChangedReceiver(WorkModeType.Excavator) {
            // Runs for each upload-state broadcast of the Excavator work mode. It refreshes both
            // statistics objects, which feed the title bar counts and the left panel text.
            viewModel.updateDataUploadStatisticsInfo()
        }

        // 数据选择对话框
        if (uiState.dataPickDialogVisible) {
            // selectedIndex is the position of the current value in the source list. Type 0 looks
            // up paymentDescription and any other type looks up workContentDescription, matching
            // showDataPickDialog(0) and showDataPickDialog(1) below. It is null when there is no
            // source and -1 when the value is not in the list, while dataSource falls back to an
            // empty list.
            DataPickDialog(
                true,
                title = uiState.dataPickDialogTitle,
                selectedIndex = uiState.dataPickDialogSource?.indexOf(
                    if (uiState.dataPickDialogType == 0) uiState.paymentDescription else uiState.workContentDescription
                ),
                dataSource = uiState.dataPickDialogSource ?: emptyList(),
                onItemSelected = SetDataPickValue(viewModel),
                onDismissRequest = DismissDataPickDialog(viewModel)
            )
            // 对话框全屏(包含页面)特效
            FullScreenEffectForDialogWithPage()
        }

        // Only plain values and callbacks go down from here. Picture type 0 comes from the left
        // panel and type 1 from the right panel, and both end in executeTakePicture with the
        // current ImageCapture supplier.
        ContentView(
            modifier = Modifier.fillMaxSize(),
            statisticsInfo = uiState.statisticsInfo,
            subStatisticsInfo = uiState.subStatisticsInfo,
            onlyWifiUpload = uiState.onlyWifiUpload,
            isPreviewEnable = uiState.isPreviewEnable,
            cameraPictureFile = uiState.cameraPicture,
            workLocation = uiState.workLocation,
            paymentDescription = uiState.paymentDescription,
            workContentDescription = uiState.workContentDescription,
            onWifiUploadChanged = { enabled -> viewModel.setOnlyWifiUpload(enabled) },
            onTakePicture = { type, onResult ->
                viewModel.executeTakePicture(context, type, provideImageCapture, onResult)
            },
            onPaymentClick = { viewModel.showDataPickDialog(0) },
            onWorkContentClick = { viewModel.showDataPickDialog(1) },
            onFeedbackClick = { viewModel.setReportDialogVisible(true) },
            onBackToHomeClick = {
                // 返回上一页
                navController.popBackStack()
            },
            onShowRecordsClick = NavigateToTimeWorkRecordAction(navController),
            onProvideImageCapture = { provideImageCapture = it }
        )

        // 定位请求处理
        GeoLocationRequester(
            onRefuseClick = {
                // 返回上一页
                navController.popBackStack()
            }
        )
    }
}

/**
 * 内容视图
 *
 * @param modifier 修饰符
 * @param statisticsInfo 上传统计信息
 * @param subStatisticsInfo 左边区域的上传统计信息
 * @param onlyWifiUpload 是否仅WIFI上传
 * @param isPreviewEnable 是否预览启用
 * @param cameraPictureFile 相机图片文件
 * @param workLocation 工作位置
 * @param paymentDescription 支付描述
 * @param workContentDescription 工作内容描述
 * @param onWifiUploadChanged Wifi上传数据开关切换
 * @param onTakePicture 拍照(拍照类型, 结果回调)
 * @param onPaymentClick 支付点击
 * @param onWorkContentClick 作业内容点击
 * @param onFeedbackClick 申请按钮点击
 * @param onBackToHomeClick 首页点击
 * @param onShowRecordsClick 查看点击
 * @param onProvideImageCapture 拍照实现提供回调
 */
@Composable
private fun ContentView(
    modifier: Modifier = Modifier,
    statisticsInfo: UploadStatisticsInfo?,
    subStatisticsInfo: UploadStatisticsInfo?,
    onlyWifiUpload: Boolean = false,
    isPreviewEnable: Boolean = false,
    cameraPictureFile: File? = null,
    workLocation: String? = null,
    paymentDescription: String? = null,
    workContentDescription: String? = null,
    onWifiUploadChanged: (Boolean) -> Unit = {},
    onTakePicture: (type: Int, onResult: (Boolean) -> Unit) -> Unit,
    onPaymentClick: () -> Unit = {},
    onWorkContentClick: () -> Unit = {},
    onFeedbackClick: () -> Unit = {},
    onBackToHomeClick: () -> Unit = {},
    onShowRecordsClick: () -> Unit = {},
    onProvideImageCapture: (() -> ImageCapture) -> Unit = {},
) {
    // The title bar spans the top. The left and right panels each take a quarter of the width
    // below it, and the centre panel fills the space between them.
    ConstraintLayout(modifier = modifier) {
        val verticalPadding = dimensionResource(R.dimen.dp_6)
        val horizontalPadding = dimensionResource(R.dimen.dp_12)
        // The order of the references does not decide placement. Each composable's constrainAs
        // block sets its position.
        val (
            titleBar, leftPanel, centerPanel, rightPanel
        ) = createRefs()
        // 标题栏
        CommonWorkTitleBar(
            modifier = Modifier
                .constrainAs(titleBar) {
                    // Every panel links its top to the title bar's bottom, so the title bar's
                    // height sets where the panels begin. Its Long counts are narrowed with
                    // toInt(), which keeps only the low 32 bits, so a count above Int.MAX_VALUE
                    // would show a wrapped number.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(horizontal = horizontalPadding, vertical = verticalPadding),
            todayRecordCount = statisticsInfo?.totalCount?.toInt(),
            successCount = statisticsInfo?.uploadSuccessCount?.toInt(),
            failedCount = statisticsInfo?.uploadFailedCount?.toInt()
        )
        // 左边内容区
        LeftContentView(
            modifier = Modifier
                .constrainAs(leftPanel) {
                    top.linkTo(titleBar.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    // For example, a 1200 px wide layout gives each side panel 300 px. The centre
                    // panel then gets 600 px, less its own 12 dp horizontal padding.
                    width = Dimension.percent(0.25f)
                    height = Dimension.fillToConstraints
                },
            statisticsInfo = subStatisticsInfo,
            onlyWifiUpload = onlyWifiUpload,
            onWifiUploadChanged = onWifiUploadChanged,
            onStartRecordClick = { onResult -> onTakePicture(0, onResult) }
        )
        // 中间内容区
        CenterContentView(
            modifier = Modifier
                .constrainAs(centerPanel) {
                    top.linkTo(titleBar.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(leftPanel.end)
                    end.linkTo(rightPanel.start)
                    // fillToConstraints lets the centre panel stretch between leftPanel.end and
                    // rightPanel.start instead of using its own content width.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .padding(horizontal = dimensionResource(R.dimen.dp_12)),
            isPreviewEnable = isPreviewEnable,
            cameraPictureFile = cameraPictureFile,
            workLocation = workLocation,
            paymentDescription = paymentDescription,
            workContentDescription = workContentDescription,
            onPaymentClick = onPaymentClick,
            onWorkContentClick = onWorkContentClick,
            onFeedbackClick = onFeedbackClick,
            onProvideImageCapture = onProvideImageCapture
        )
        // 右边内容区
        RightContentView(
            modifier = Modifier
                .constrainAs(rightPanel) {
                    top.linkTo(titleBar.bottom)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    width = Dimension.percent(0.25f)
                    height = Dimension.fillToConstraints
                },
            onBackToHomeClick = onBackToHomeClick,
            onShowRecordsClick = onShowRecordsClick,
            onStartRecordClick = { onResult -> onTakePicture(1, onResult) }
        )
    }
}

/**
 * 左边内容区视图
 *
 * @param modifier 修饰符
 * @param statisticsInfo 上传统计信息
 * @param onlyWifiUpload 是否仅WIFI上传
 * @param onWifiUploadChanged Wifi上传数据开关切换
 * @param onStartRecordClick 开始拍照点击(结果回调)
 */
@Composable
private fun LeftContentView(
    modifier: Modifier = Modifier,
    statisticsInfo: UploadStatisticsInfo?,
    onlyWifiUpload: Boolean = false,
    onWifiUploadChanged: (Boolean) -> Unit = {},
    onStartRecordClick: (((Boolean) -> Unit) -> Unit)? = null
) {
    ConstraintLayout(modifier = modifier) {
        val switchTopMargin = dimensionResource(R.dimen.dp_12)
        // The switch row's height is fixed to this value through Dimension.value, not measured
        // from its content.
        val switchHeight = dimensionResource(R.dimen.dp_38)
        val (
            takePictureButton, statisticsTextView, uploadDataSwitch
        ) = createRefs()
        // 拍照倒计时时长(毫秒)，未配置时为90秒
        val maxMillis = (EntryPointAccessors.fromApplication<UserGlobalConfig.EntryPointProvider>(LocalContext.current)
            .provideUserGlobalConfig().excavatorConfig?.settings?.wjzd ?: AppGlobalConfig.ExcavatorTimeWorkSpanTime2) * 1000L
        // 剩余倒计时
        var millisVariant by remember { mutableLongStateOf(maxMillis) }
        // 是否正在倒计时
        var isTimerRunning by remember { mutableStateOf(false) }
        // The duration comes from wjzd, falling back to the app default, and is converted from
        // seconds, so a configured 30 becomes 30000 ms. Because millisVariant uses plain remember,
        // the countdown state is lost whenever this composable leaves composition or the activity
        // is recreated.
        CountDownTimer(
            millisInFuture = maxMillis,
            isRunning = isTimerRunning,
            onTimerTick = { _, remaining ->
                millisVariant = remaining
            },
            onFinished = {
                // 倒计时结束后拍照，完成后重置倒计时
                onStartRecordClick?.invoke {
                    // These lines run after the automatic capture reports back, whether or not it
                    // succeeded. The loop therefore stops after each automatic picture and waits
                    // for another press of the button.
                    isTimerRunning = false
                    millisVariant = maxMillis
                }
            }
        )
        // The label is "开始" while idle and the remaining whole seconds while running, for example
        // 45300 ms shows "45". It shows "拍照中" once fewer than 1000 ms remain, for example at 800
        // ms. The button has no enabled flag, so pressing it during a countdown takes another
        // picture and, on success, restarts from the full duration.
        TakePictureButtonView(
            modifier = Modifier
                .constrainAs(takePictureButton) {
                    top.linkTo(uploadDataSwitch.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            text = if (isTimerRunning) { if ((millisVariant / 1000) == 0L) "拍照中" else (millisVariant / 1000).toString() } else "开始",
            onClick = {
                onStartRecordClick?.invoke { success ->
                    if (success) {
                        // The countdown starts or restarts only when the manual capture succeeds.
                        // After a failed capture the timer state is left as it was.
                        millisVariant = maxMillis
                        isTimerRunning = true
                    }
                }
            }
        )
        // Each missing statistics object or count is shown as 0, so the three lines appear even
        // before any data arrives.
        Text(
            modifier = Modifier
                .constrainAs(statisticsTextView) {
                    top.linkTo(takePictureButton.bottom)
                    start.linkTo(uploadDataSwitch.start)
                },
            text = buildAnnotatedString {
                append("今日登记：${statisticsInfo?.totalCount ?: 0L}")
                append('\n')
                append("上传成功：${statisticsInfo?.uploadSuccessCount ?: 0L}")
                append('\n')
                append("上传失败：${statisticsInfo?.uploadFailedCount ?: 0L}")
            },
            style = TextStyle(
                color = Color.White,
                fontSize = fontDimensionResource(R.dimen.sp_16)
            )
        )
        // Although it is declared last, this row is placed at the top of the panel with a margin.
        // The capture button sits below it and the statistics text sits below the button.
        Row(
            modifier = Modifier
                .constrainAs(uploadDataSwitch) {
                    top.linkTo(parent.top, margin = switchTopMargin)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    height = Dimension.value(switchHeight)
                }
                .clip(ShunYunTongTheme.shapes.medium)
                .background(with(ShunYunTongTheme) { colors.buttonWaringColor }),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = "Wifi上传",
                style = TextStyle(
                    color = with(ShunYunTongTheme) { colors.textPrimaryColor },
                    fontSize = fontDimensionResource(R.dimen.sp_13)
                )
            )
            // The switch shows the view model's onlyWifiUpload value and only reports changes. Its
            // position therefore changes only after uiState carries the new value.
            Switch(
                checked = onlyWifiUpload,
                onCheckedChange = onWifiUploadChanged
            )
        }
    }
}

/**
 * 中间内容区视图
 *
 * @param modifier 修饰符
 * @param isPreviewEnable 是否预览启用
 * @param cameraPictureFile 相机图片文件
 * @param workLocation 工作位置
 * @param paymentDescription 支付描述
 * @param workContentDescription 工作内容描述
 * @param onPaymentClick 支付点击
 * @param onWorkContentClick 作业内容点击
 * @param onFeedbackClick 申请按钮点击
 * @param onProvideImageCapture 拍照实现提供回调
 */
@Composable
private fun CenterContentView(
    modifier: Modifier = Modifier,
    isPreviewEnable: Boolean = false,
    cameraPictureFile: File? = null,
    workLocation: String? = null,
    paymentDescription: String? = null,
    workContentDescription: String? = null,
    onPaymentClick: () -> Unit = {},
    onWorkContentClick: () -> Unit = {},
    onFeedbackClick: () -> Unit = {},
    onProvideImageCapture: (() -> ImageCapture) -> Unit = {}
) {
    // The preview takes all the height left over after the fixed-height tag row, because of
    // weight(1f).
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 摄像头预览
        CameraPreviewView(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .clip(ShunYunTongTheme.shapes.small),
            isPreviewEnable = isPreviewEnable,
            cameraPictureFile = cameraPictureFile,
            onProvideImageCapture = onProvideImageCapture
        )
        // The two tags split the remaining width equally with weight(1f), after the button has
        // taken its own content width plus start padding.
        Row(
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.dp_12))
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dp_38)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 支付信息
            TagView(
                modifier = Modifier.weight(1f),
                iconId = R.drawable.ic_common_payment,
                text = paymentDescription,
                onClick = onPaymentClick
            )
            // 作业内容
            TagView(
                modifier = Modifier.weight(1f),
                iconId = R.drawable.ic_common_repair,
                text = workContentDescription,
                onClick = onWorkContentClick
            )
            // 申请按钮
            TextButton(
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.dp_12))
                    .wrapContentWidth()
                    .fillMaxHeight(),
                onClick = onFeedbackClick,
                text = "申请按钮",
                textStyle = TextStyle(
                    color = Color.White,
                    fontSize = fontDimensionResource(R.dimen.sp_13)
                ),
                shape = ShunYunTongTheme.shapes.medium,
                colors = ButtonDefaults.buttonColors(with(ShunYunTongTheme) { colors.accentColor }),
                contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.dp_12))
            )
        }
    }
}

/**
 * 右边内容区视图
 *
 * @param modifier 修饰符
 * @param onBackToHomeClick 首页点击
 * @param onShowRecordsClick 查看点击
 * @param onStartRecordClick 抓拍点击(结果回调)
 */
@Composable
private fun RightContentView(
    modifier: Modifier = Modifier,
    onBackToHomeClick: () -> Unit = {},
    onShowRecordsClick: () -> Unit = {},
    onStartRecordClick: (((Boolean) -> Unit) -> Unit)? = null
) {
    // The duration comes from wjjs, falling back to the app default, and is multiplied by 1000 to
    // get milliseconds.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // 抓拍倒计时时长(毫秒)，未配置时为60秒
        val maxMillis = (EntryPointAccessors.fromApplication<UserGlobalConfig.EntryPointProvider>(LocalContext.current)
            .provideUserGlobalConfig().excavatorConfig?.settings?.wjjs ?: AppGlobalConfig.ExcavatorTimeWorkSpanTime) * 1000L
        // 剩余倒计时
        var millisVariant by rememberSaveable { mutableLongStateOf(maxMillis) }
        // 是否正在倒计时
        var isTimerRunning by rememberSaveable { mutableStateOf(false) }
        // Unlike the left panel, this countdown state uses rememberSaveable, so it survives
        // activity recreation. When the countdown finishes, it only stops and resets; it does not
        // take a picture.
        CountDownTimer(
            millisInFuture = maxMillis,
            isRunning = isTimerRunning,
            onTimerTick = { _, remaining ->
                millisVariant = remaining
            },
            onFinished = {
                isTimerRunning = false
                millisVariant = maxMillis
            }
        )
        // The button is disabled while the countdown runs. This allows one capture per countdown,
        // and the label shows the remaining whole seconds, for example 12900 ms shows "12".
        TakePictureButtonView(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(bottom = dimensionResource(R.dimen.dp_38))
                .fillMaxWidth(0.8f)
                .aspectRatio(1f),
            text = if (!isTimerRunning) "抓拍" else "${millisVariant / 1000}",
            enabled = !isTimerRunning,
            onClick = {
                onStartRecordClick?.invoke { success ->
                    if (success) {
                        // A failed capture leaves the button enabled and the timer idle, so the
                        // user can try again at once.
                        millisVariant = maxMillis
                        isTimerRunning = true
                    }
                }
            }
        )
        // Position 0 is "首页" and any other position is "查看". In ExcavatorTimeWorkPage "首页"
        // pops the back stack and "查看" opens the timed-work records.
        ButtonGroupView(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = dimensionResource(R.dimen.dp_12))
                .fillMaxWidth(0.8f)
                .height(dimensionResource(R.dimen.dp_38)),
            onButtonClick = { position ->
                if (position == 0) {
                    onBackToHomeClick()
                } else {
                    onShowRecordsClick()
                }
            },
            buttonText = listOf("首页", "查看"),
            Color.Black
        )
    }
}

/**
 * 标签视图
 *
 * @param modifier 修饰符
 * @param iconId 图标资源
 * @param text 文本
 * @param onClick 点击
 */
@Composable
private fun TagView(
    modifier: Modifier = Modifier,
    iconId: Int,
    text: String?,
    onClick: (() -> Unit)? = null
) {
    // The no-ripple click modifier is added only when onClick is non-null. Both call sites pass a
    // click handler, so both tags are clickable.
    Row(
        modifier = if (onClick != null) {
            modifier.noRippleClick(onClick = onClick)
        } else modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = imagePainter(iconId),
            contentDescription = null,
            modifier = Modifier.size(
                dimensionResource(R.dimen.dp_18)
            )
        )
        // A null description is shown as "--", so the tag keeps its place in the row before any
        // payment or work content has been chosen.
        Text(
            modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_3)),
            text = text ?: "--",
            style = TextStyle(
                color = Color.White,
                fontSize = fontDimensionResource(R.dimen.sp_13)
            )
        )
    }
}
