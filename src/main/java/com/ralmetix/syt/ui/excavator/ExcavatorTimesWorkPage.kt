/*
 * Builds the landscape loading-mode screen for the excavator. The page composable collects the
 * view model's UI state and turns its fields into plain values and callbacks. It passes them to a
 * constraint layout with four regions: a title bar, a left column of choice rows, a center camera
 * preview and a right column with the capture button. User choices travel back up only through the
 * callbacks, which go to the view model or the navigation controller. The ImageCapture factory
 * flows the other way: the preview reports it upward, the page stores it, and the capture call
 * reads it. After a successful capture, the right column runs a countdown that disables the
 * capture button.
 */
package com.ralmetix.syt.ui.excavator

import androidx.camera.core.ImageCapture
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ralmetix.syt.R
import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.WorkModeType
import com.ralmetix.syt.data.http.ExcavatorConfigInfo
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.ButtonGroupView
import com.ralmetix.syt.ui.common.widget.CameraPreviewView
import com.ralmetix.syt.ui.common.widget.CommonWorkTitleBar
import com.ralmetix.syt.ui.common.widget.CountDownTimer
import com.ralmetix.syt.ui.common.widget.DataUploadStateChangedReceiver
import com.ralmetix.syt.ui.common.widget.FullScreenControlEffect
import com.ralmetix.syt.ui.common.widget.FullScreenEffectForDialogWithPage
import com.ralmetix.syt.ui.common.widget.GeoLocationRequester
import com.ralmetix.syt.ui.common.widget.LaunchedOnceEffect
import com.ralmetix.syt.ui.common.widget.TakePictureButtonView
import com.ralmetix.syt.ui.common.widget.TextButton
import com.ralmetix.syt.ui.excavator.dialog.ExcavatorTimesWorkDeclareDataDialog
import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkViewModel
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter
import dagger.hilt.android.EntryPointAccessors
import java.io.File

@Composable
fun ExcavatorTimesWorkPage(
    navController: NavHostController = rememberNavController(),
    viewModel: ExcavatorTimesWorkViewModel = hiltViewModel(),
) = Page(
    isLandscapeMode = true,
    backgroundImagePainter = imagePainter(R.mipmap.bg_for_common)
) {
    val view = LocalView.current
    val context = LocalContext.current
    // Starts as a factory that builds a new ImageCapture with default settings, and is used until
    // CameraPreviewView hands one up through onProvideImageCapture. Because it is held with
    // remember and not rememberSaveable, a configuration change restores this default until the
    // preview supplies its factory again.
    var provideImageCapture by remember {
        mutableStateOf<() -> ImageCapture>({ ImageCapture.Builder().build() })
    }
    // Every read of uiState.value in this body subscribes the page, so any change to the collected
    // state recomposes it with the new fields.
    val uiState = viewModel.uiState.collectAsState()   // 界面相关参数

    FullScreenControlEffect(
        onLifecycleChange = ExcavatorTimesWorkResumeListener(viewModel)
    )

    // Receives an initializer object built from the view model and the host view, handed to
    // LaunchedOnceEffect as its task.
    LaunchedOnceEffect(task = ExcavatorTimesWorkInitializer(viewModel, view))

    // The dialog and FullScreenEffectForDialogWithPage enter and leave composition together,
    // following only reportDialogVisible. The dialog gets its three type values from the same
    // state snapshot as the left column.
    if (uiState.value.reportDialogVisible) {
        ExcavatorTimesWorkDeclareDataDialog(
            loadType = uiState.value.loadType,
            rockType = uiState.value.soilRockType,
            muckCarType = uiState.value.muckCarType,
            onCloseWindowClick = HideReportDialogAction(viewModel)
        )
        FullScreenEffectForDialogWithPage()
    }

    // Each time the receiver fires for the Excavator mode, the view model is asked to refresh its
    // upload statistics. The new counts reach the title bar through uiState.
    DataUploadStateChangedReceiver(
        detectType = WorkModeType.Excavator,
        onReceive = { viewModel.updateDataUploadStatisticsInfo() }
    )

    // Each counter falls back to 0 when statisticsInfo or its field is null, so the title bar
    // never receives null here. The two type callbacks drop a null choice with it?.let, so only a
    // real string reaches the view model.
    ContentView(
        modifier = Modifier.fillMaxSize(),
        // 统计数据
        muckCarType = uiState.value.muckCarType,
        soilRockType = uiState.value.soilRockType,
        loadType = uiState.value.loadType,
        isPreviewEnable = uiState.value.isPreviewEnable,
        cameraPictureFile = uiState.value.cameraPicture,
        todayRecordCount = uiState.value.statisticsInfo?.totalCount?.toInt() ?: 0,
        successCount = uiState.value.statisticsInfo?.uploadSuccessCount?.toInt() ?: 0,
        failedCount = uiState.value.statisticsInfo?.uploadFailedCount?.toInt() ?: 0,
        onlyWifiUpload = uiState.value.onlyWifiUpload,
        onWifiUploadChanged = OnlyWifiUploadChanged(viewModel),
        onMuckCarTypeChanged = { it?.let(MuckCarTypeChanged(viewModel)) },
        onSoilRockTypeChanged = { it?.let(SoilRockTypeChanged(viewModel)) },
        onLoadTypeChanged = LoadTypeChanged(viewModel),
        onTakePicture = { viewModel.executeTakePicture(context, provideImageCapture, it) },
        onFeedbackClick = ShowTimesWorkReportDialogAction(viewModel),
        onBackToHomeClick = { navController.popBackStack() },
        onShowRecordsClick = NavigateToTimesWorkRecordAction(navController),
        onProvideImageCapture = { provideImageCapture = it }
    )

    // The only argument passed is a callback that pops this page off the back stack.
    GeoLocationRequester(
        { navController.popBackStack() }
    )
}

/**
 * Stateless layout: everything it shows comes in as parameters and every user action goes out
 * through a callback. The left and right regions each take a fixed 25 percent of the parent width,
 * and the center takes what remains. For example, a 1000 px wide parent gives 250 px to each side
 * column and leaves 500 px for the center, minus its horizontal padding.
 */
@Composable
private fun ContentView(
    modifier: Modifier = Modifier,
    todayRecordCount: Int? = 0,
    successCount: Int? = 0,
    failedCount: Int? = 0,
    muckCarType: String? = null,    // 泥头车类型
    soilRockType: String? = null,        // 土石类型
    loadType: Int? = 0,            // 装货类型 0 空车 1 重车
    onlyWifiUpload: Boolean = false,
    isPreviewEnable: Boolean = false,
    cameraPictureFile: File? = null,
    onWifiUploadChanged: (Boolean) -> Unit = {},
    onMuckCarTypeChanged: (String?) -> Unit = {},
    onSoilRockTypeChanged: (String?) -> Unit = {},
    onLoadTypeChanged: (Int) -> Unit = {},
    onTakePicture: (((Boolean) -> Unit) -> Unit) = {},
    onFeedbackClick: () -> Unit = {},
    onBackToHomeClick: () -> Unit = {},
    onShowRecordsClick: () -> Unit = {},
    onProvideImageCapture: (() -> ImageCapture) -> Unit = {}
) = ConstraintLayout(modifier = modifier) {
    // The refs must be created before any constrainAs call uses them. The center ref is linked to
    // both leftView and rightView, so all three sit side by side below topView.
    val (topView, leftView, centerView, rightView) = createRefs()
    CommonWorkTitleBar(
        modifier = Modifier
            .constrainAs(topView) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .padding(
                horizontal = dimensionResource(R.dimen.dp_12),
                vertical = dimensionResource(R.dimen.dp_6)
            ),
        modeName = "装车模式",
        todayRecordCount = todayRecordCount,
        successCount = successCount,
        failedCount = failedCount,
    )

    // The column is pinned between the bottom of the title bar and the parent bottom. Its width is
    // a percentage of the parent, not of the space that is left.
    LeftContentView(
        modifier = Modifier.constrainAs(leftView) {
            top.linkTo(topView.bottom)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            width = Dimension.percent(0.25f)
        },
        muckCarType = muckCarType,
        soilRockType = soilRockType,
        loadType = loadType,
        onMuckCarTypeChanged = onMuckCarTypeChanged,
        onSoilRockTypeChanged = onSoilRockTypeChanged,
        onlyWifiUpload = onlyWifiUpload,
        onWifiUploadChanged = onWifiUploadChanged,
        onLoadTypeChanged = onLoadTypeChanged
    )

    CenterContentView(
        modifier = Modifier
            .constrainAs(centerView) {
                top.linkTo(topView.bottom)
                bottom.linkTo(parent.bottom)
                start.linkTo(leftView.end)
                end.linkTo(rightView.start)
                // fillToConstraints makes the center stretch from the left column's end to the
                // right column's start, and from the title bar to the bottom. With the default
                // wrap-content size, the preview would only take its own measured size.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            .padding(horizontal = dimensionResource(R.dimen.dp_12)),
        isPreviewEnable = isPreviewEnable,
        cameraPictureFile = cameraPictureFile,
        onFeedbackClick = onFeedbackClick,
        onProvideImageCapture = onProvideImageCapture
    )

    // onTakePicture is passed on as onStartRecordClick. It is called with a completion callback
    // that reports whether the capture succeeded.
    RightContentView(
        modifier = Modifier.constrainAs(rightView) {
            top.linkTo(topView.bottom)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
            width = Dimension.percent(0.25f)
        },
        onBackToHomeClick = onBackToHomeClick,
        onShowRecordsClick = onShowRecordsClick,
        onStartRecordClick = onTakePicture
    )
}

/**
 * A null muckCarType or soilRockType falls back to the first option in its list, so one button in
 * each of those rows is always highlighted.
 */
@Composable
private fun LeftContentView(
    modifier: Modifier = Modifier,
    muckCarType: String? = null,    // 泥头车类型
    soilRockType: String? = null,        // 土石类型
    loadType: Int? = 0,            // 装货类型 0 空车 1 重车
    onlyWifiUpload: Boolean = false,
    onWifiUploadChanged: (Boolean) -> Unit = {},
    onMuckCarTypeChanged: (String?) -> Unit = {},
    onSoilRockTypeChanged: (String?) -> Unit = {},
    onLoadTypeChanged: (Int) -> Unit = {},
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // weight(1f) lets this column take all the height that the Wi-Fi row does not use, and
    // SpaceEvenly spreads the three choice rows across it.
    Column(
        modifier = Modifier.fillMaxWidth(0.8f).weight(1f),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start
    ) {
        TaskChoiceView(
            modifier = Modifier.fillMaxWidth(),
            taskName = "渣车类型：",
            currentTask = muckCarType ?: "A",
            taskSource = listOf("A", "B", "C"),
            onTaskChoiceClick = { onMuckCarTypeChanged(it) }
        )

        TaskChoiceView(
            modifier = Modifier.fillMaxWidth(),
            taskName = "土石类型：",
            currentTask = soilRockType ?: "I",
            taskSource = listOf("I", "II", "III"),
            onTaskChoiceClick = { onSoilRockTypeChanged(it) }
        )

        // Only loadType 0 shows 空车; null or any other number shows 重车. Tapping maps the label back
        // to 0 or 1. For example, with loadType null the 重车 button is highlighted, and tapping 空车
        // sends 0.
        TaskChoiceView(
            modifier = Modifier.fillMaxWidth(),
            taskName = "装载类型：",
            currentTask = if (loadType == 0) "空车" else "重车",
            taskSource = listOf("空车", "重车"),
            onTaskChoiceClick = { onLoadTypeChanged(if (it == "空车") 0 else 1) }
        )
    }

    Row(
        modifier = Modifier
            .padding(vertical = dimensionResource(R.dimen.dp_12))
            .fillMaxWidth(0.8f)
            .height(dimensionResource(R.dimen.dp_38))
            .clip(ShunYunTongTheme.shapes.medium)
            .background(with(ShunYunTongTheme) { colors.buttonWaringColor }),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Wifi上传",
            style = TextStyle(
                color = with(ShunYunTongTheme) { colors.textPrimaryColor },
                fontSize = fontDimensionResource(R.dimen.sp_13)
            )
        )

        // There is no local state here. The switch shows onlyWifiUpload and forwards the new
        // value, so it flips only after the caller sends the changed value back down.
        Switch(checked = onlyWifiUpload, onCheckedChange = onWifiUploadChanged)
    }
}

/**
 * Stacks the camera preview above a single right-aligned button row. weight(1f) on the preview
 * gives it all the height the fixed 38 dp button row leaves free.
 */
@Composable
private fun CenterContentView(
    modifier: Modifier = Modifier,
    isPreviewEnable: Boolean = false,
    cameraPictureFile: File? = null,
    onFeedbackClick: () -> Unit,
    onProvideImageCapture: (() -> ImageCapture) -> Unit
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // Live frames follow isPreviewEnable. The captured picture file is passed in separately as
    // cameraPictureFile.
    CameraPreviewView(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .clip(ShunYunTongTheme.shapes.small),
        cameraPictureFile = cameraPictureFile,
        isPreviewEnable = isPreviewEnable,
        onProvideImageCapture = onProvideImageCapture
    )

    // Arrangement.End pushes the single report button to the right edge of the center region.
    Row(
        modifier = Modifier
            .padding(vertical = dimensionResource(R.dimen.dp_12))
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_38)),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButton(
            modifier = Modifier
                .wrapContentWidth()
                .fillMaxHeight(),
            textStyle = TextStyle(
                color = colorResource(R.color.text_primary_color),
                fontSize = fontDimensionResource(R.dimen.sp_13)
            ),
            text = "漏登记申报",
            onClick = onFeedbackClick,
            shape = ShunYunTongTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = with(ShunYunTongTheme) { colors.buttonWaringColor }
            ),
            contentPadding = PaddingValues(
                horizontal = dimensionResource(R.dimen.dp_12)
            )
        )
    }
}

/**
 * Reads the user's excavator configuration through a Hilt entry point on each composition, then
 * drives the countdown that follows a successful capture.
 */
@Composable
private fun RightContentView(
    modifier: Modifier = Modifier,
    onBackToHomeClick: () -> Unit = {},
    onShowRecordsClick: () -> Unit = {},
    onStartRecordClick: (((Boolean) -> Unit) -> Unit)? = null
) = Box(
    contentAlignment = Alignment.TopStart,
    modifier = modifier
) {
    val context = LocalContext.current
    val excavatorConfig: ExcavatorConfigInfo? =
        EntryPointAccessors.fromApplication(
            context,
            UserGlobalConfig.EntryPointProvider::class.java
        ).provideUserGlobalConfig().excavatorConfig

    // The configured value is multiplied by 1000, so it is taken as seconds. For example, 30 gives
    // a 30000 ms countdown. If the config, its settings or the field is null,
    // AppGlobalConfig.ExcavatorTimesWorkSpanTime is used instead.
    val defaultCountdown = (excavatorConfig?.settings?.wjpz ?: AppGlobalConfig.ExcavatorTimesWorkSpanTime) * 1000L
    // This holds the remaining time shown on the button. It is rememberSaveable, so the value
    // survives configuration changes.
    val remainingMillis = rememberSaveable { mutableLongStateOf(defaultCountdown) }
    // The running flag is also saveable, so a configuration change keeps both the flag and the
    // remaining time, and the button stays disabled.
    val isTimerRunning = rememberSaveable { mutableStateOf(false) }

    // Every tick copies the remaining time into remainingMillis for the label. onFinished clears
    // the flag and restores the full span, so the next run starts from the top.
    CountDownTimer(
        millisInFuture = defaultCountdown,
        isRunning = isTimerRunning.value,
        onTimerTick = { _, remainingTime ->
            remainingMillis.longValue = remainingTime
        },
        onFinished = {
            isTimerRunning.value = false
            remainingMillis.longValue = defaultCountdown
        }
    )

    // The label shows whole seconds by integer division, so 12500 ms remaining reads "12". The
    // button is disabled for the whole run, which blocks a second capture until the countdown
    // ends.
    TakePictureButtonView(
        modifier = Modifier
            .align(Alignment.Center)
            .padding(bottom = dimensionResource(R.dimen.dp_38))
            .fillMaxWidth(0.8f)
            .aspectRatio(1f),
        text = if (isTimerRunning.value)
            (remainingMillis.longValue / 1000L).toString()
        else "拍照",
        enabled = !isTimerRunning.value,
        onClick = {
            onStartRecordClick?.invoke { success ->
                // Start the countdown once the picture has been taken
                if (success) {
                    // The label is reset to the full span before the flag turns on, so the first
                    // running frame does not show a value left over from an earlier run. A failed
                    // capture leaves the timer stopped and the button enabled.
                    remainingMillis.longValue = defaultCountdown
                    isTimerRunning.value = true
                }
            }
        }
    )

    // Index 0 goes home and any other index opens the records. This matches the order of the two
    // labels.
    ButtonGroupView(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = dimensionResource(R.dimen.dp_12))
            .fillMaxWidth(0.8f)
            .height(dimensionResource(R.dimen.dp_38)),
        buttonText = listOf("首页", "查看"),
        onButtonClick = { if (it == 0) onBackToHomeClick() else onShowRecordsClick() },
        buttonTextColor = Color.Black
    )
}

/**
 * Draws a label above one row of equally weighted buttons, one per entry in taskSource. A button
 * is highlighted when its text equals currentTask exactly, so a null or unknown currentTask
 * highlights none.
 */
@Composable
private fun TaskChoiceView(
    modifier: Modifier = Modifier,
    taskName: String,
    currentTask: String? = null,
    taskSource: List<String>,
    onTaskChoiceClick: (String) -> Unit
) = Column(
    modifier = modifier,
    horizontalAlignment = Alignment.Start,
    verticalArrangement = Arrangement.Top
) {
    Text(
        text = taskName,
        style = TextStyle(
            color = Color.White,
            fontSize = fontDimensionResource(R.dimen.sp_18)
        )
    )

    // spacedBy(1.dp) leaves a thin gap between the buttons, so the segments stay visually
    // separate.
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.dp_8))
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        // Only the first button rounds its start corners and only the last rounds its end corners,
        // so the row reads as one segmented bar. A single-item list rounds all four corners.
        taskSource.forEachIndexed { index, s ->
            val lastItem: Boolean = index == taskSource.size - 1
            val firstItem: Boolean = index == 0

            // Each tap sends the button's own label, even when it is already the selected one, so
            // the receiver sees repeated identical choices.
            TextButton(
                modifier = Modifier
                    .weight(1f)
                    .height(dimensionResource(R.dimen.dp_38)),
                text = s,
                onClick = { onTaskChoiceClick(s) },
                textStyle = TextStyle(
                    color = Color.White,
                    fontSize = fontDimensionResource(R.dimen.sp_18)
                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (s == currentTask)
                        with(ShunYunTongTheme) { colors.buttonWaringColor }
                    else with(ShunYunTongTheme) { colors.textSecondaryColor }
                ),
                shape = RoundedCornerShape(
                    topEnd = if (lastItem) 8.dp else 0.dp,
                    topStart = if (firstItem) 8.dp else 0.dp,
                    bottomEnd = if (lastItem) 8.dp else 0.dp,
                    bottomStart = if (firstItem) 8.dp else 0.dp
                )
            )
        }
    }
}
