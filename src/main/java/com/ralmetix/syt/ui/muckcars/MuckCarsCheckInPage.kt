/*
 * Builds a landscape check-in screen with three regions: a side panel for picking a task and
 * scanning a code, a three-step progress area that hosts a live camera preview, and a bottom bar
 * with location and navigation buttons. MuckCarsCheckInPage collects the view model's UI state,
 * wires each user action to view model calls or navigation, and passes a camera slot to the
 * stateless MuckCarsCheckInPageView. CameraAreaView binds a CameraX preview and image capture to
 * the lifecycle while state.previewEnabled is true and unbinds them otherwise. It takes pictures
 * on tap or automatically. Preview is switched on and off by updatePreviewState calls from the
 * scan launcher, lifecycle events and navigation handlers, so the order of those calls decides
 * whether the camera is bound.
 */
package com.ralmetix.syt.ui.muckcars

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ralmetix.syt.R
import com.ralmetix.syt.core.route.NavRoute
import com.ralmetix.syt.core.route.rememberLauncherForSweepBarcodeActivityResultWithMuckCars
import com.ralmetix.syt.data.extra.WorkModeType
import com.ralmetix.syt.ui.common.dialog.DataPickDialog
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.ButtonGroupView
import com.ralmetix.syt.ui.common.widget.CameraControlButton
import com.ralmetix.syt.ui.common.widget.CameraPermissionView
import com.ralmetix.syt.ui.common.widget.CommonCheckBox
import com.ralmetix.syt.ui.common.widget.CommonTaskChoiceView
import com.ralmetix.syt.ui.common.widget.CommonWorkTitleBar
import com.ralmetix.syt.ui.common.widget.DataUploadStateChangedReceiver
import com.ralmetix.syt.ui.common.widget.FullScreenControlEffect
import com.ralmetix.syt.ui.common.widget.FullScreenEffectForDialogWithPage
import com.ralmetix.syt.ui.common.widget.GeoLocationReceiver
import com.ralmetix.syt.ui.common.widget.GeoLocationRequester
import com.ralmetix.syt.ui.common.widget.TextButton
import com.ralmetix.syt.uim.muckcars.MuckCarsCheckInViewModel
import com.ralmetix.syt.utils.view.bindToLifecycle
import com.ralmetix.syt.utils.view.click
import com.ralmetix.syt.utils.view.createDefaultImageCapture
import com.ralmetix.syt.utils.view.disabledClick
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter
import com.google.common.util.concurrent.ListenableFuture
import com.zenvotec.framework.utils.app.HiLogger
import com.zenvotec.framework.utils.view.showToastMessage
import kotlinx.coroutines.delay

/**
 * Recomposes on every uiState emission. Two remembered flags, isPauseState and isCompletedState,
 * survive recomposition and coordinate the scanner activity with the lifecycle handler further
 * down.
 */
@Composable
fun MuckCarsCheckInPage(
    controller: NavHostController = rememberNavController(),
    model: MuckCarsCheckInViewModel = hiltViewModel(),
) {
    val view = LocalView.current
    val context = LocalContext.current
    // Goes to FullScreenControlEffect. It is set false just before the scanner launches, and true
    // when a result returns or the user goes back.
    val isPauseState = remember { mutableStateOf(true) }
    // Marks that a scan result has just arrived. The next ON_RESUME then refreshes statistics
    // instead of re-enabling preview. The flag is cleared again 1450 ms after that resume.
    val isCompletedState = remember { mutableStateOf(false) }

    val launcher =
        rememberLauncherForSweepBarcodeActivityResultWithMuckCars { data ->
            isCompletedState.value = true
            // Both flags are set before the result code is checked, so they apply to cancelled and
            // successful scans alike.
            isPauseState.value = true
            // A cancelled result (code 0) is treated as a failed scan. Preview comes back on, the
            // returned text is shown as a message, and no number is set.
            if (data.resultCode == Activity.RESULT_CANCELED) {
                model.updatePreviewState(true)
                context.showToastMessage(data.callbackData)
                return@rememberLauncherForSweepBarcodeActivityResultWithMuckCars
            }
            // On success the scanned text is stored through setExcavatorOrRouteLineNo with true as
            // the second argument. The picker dialog below calls it without that argument.
            model.setExcavatorOrRouteLineNo(data.callbackData, true)
        }
    val uiState by model.uiState.collectAsState()

    // The dialog exists only while the state flag is set. Dismissing it goes back through the
    // model to clear that flag.
    if (uiState.isDataPickDialogVisible) {
        // Title, selected index and source list are bundled and then destructured on the next
        // line.
        val pair = uiState.run { Triple(dataPickerTitle, dataPickerSelectedValue, dataPickerSource) }
        val (title, value, data) = pair

        // Selecting an item forwards only the item to the model; the position argument is ignored.
        DataPickDialog(
            true,
            title = title,
            selectedIndex = value,
            dataSource = data,
            onItemSelected = { position, item ->
                model.setExcavatorOrRouteLineNo(item)
            },
            onDismissRequest = {
                model.showOrDismissDataPickerDialog(false)
            }
        )
        // Composed only alongside the visible dialog, so the effect ends when the dialog leaves
        // composition.
        FullScreenEffectForDialogWithPage()
    }

    // Each upload-state change for the MuckCars work mode refreshes the statistics. The title bar
    // counts are read from those statistics.
    DataUploadStateChangedReceiver(WorkModeType.MuckCars) {
        model.updateStatisticsInfo()
    }

    // The back, records and next-step handlers all refuse to act while uiState.isTakeCameraNow is
    // true. They show a message and return early, so none of these actions happens during a
    // capture.
    MuckCarsCheckInPageView(
        state = uiState,
        onTaskChooseClick = {
            model.showOrDismissDataPickerDialog(true)
        },
        onSweepBarcodeClick = {
            isPauseState.value = false
            model.updatePreviewState(false)
            launcher.launch(null)
            context.showToastMessage("正在启动...")
        },
        onChooseModeClick = {
            model.setWorkMode(it)
        },
        onBackToHomeClick = {
            if (uiState.isTakeCameraNow) {
                // Same early-return guard as in the records and next-step handlers.
                context.showToastMessage("正在记录，请勿操作!")
                return@MuckCarsCheckInPageView
            }
            isPauseState.value = true
            model.updatePreviewState(false)
            controller.popBackStack()
        },
        onShowRecordsClick = {
            if (uiState.isTakeCameraNow) {
                context.showToastMessage("正在记录，请勿操作!")
                return@MuckCarsCheckInPageView
            }
            model.updatePreviewState(false)
            controller.navigate(NavRoute.MuckCarsCheckInRecord.route)
        },
        onNextStepButtonClick = {
            if (uiState.isTakeCameraNow) {
                context.showToastMessage("正在记录，请勿操作!")
                return@MuckCarsCheckInPageView
            }
            model.executeNextStep(context) {
                controller.popBackStack()
            }
        },
    ) {
        // While a next step is pending, the camera slot stays empty. ProgressStepView then shows
        // only the next-step button in that area.
        if (uiState.hasNextStep) {
            println("===> 当前显示的下一步按钮")
            return@MuckCarsCheckInPageView
        }

        // The camera area is inset at top and start only, which leaves room from the progress row
        // and side panel.
        val dp12 = dimensionResource(id = R.dimen.dp_12)
        val modifier: Modifier = Modifier
            .padding(dp12, dp12, 0.dp, 0.dp)
            .fillMaxSize()
        CameraAreaView(
            modifier,
            uiState,
            model
        )
    }

    // ON_PAUSE always turns preview off. On ON_RESUME, preview is re-enabled through
    // updatePreviewState() with its default argument, unless a scan result just arrived. In that
    // case statistics are refreshed and preview is left as the result callback set it. Example: a
    // successful scan sets isCompletedState, the page resumes, statistics refresh with preview
    // untouched, and 1450 ms later the flag clears so a later resume re-enables preview.
    FullScreenControlEffect(isPauseState.value) { event: Lifecycle.Event ->
        if (event == Lifecycle.Event.ON_PAUSE) {
            model.updatePreviewState(false)
            return@FullScreenControlEffect
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!isCompletedState.value) {
                model.updatePreviewState()
                return@FullScreenControlEffect
            }
            model.updateStatisticsInfo()
            // The delayed clear runs on the view's main thread. Only the first resume after a scan
            // takes the statistics branch.
            view.postDelayed({
                isCompletedState.value = false
            }, 1450L)
        }
    }
    // Each received location is stored in the model and comes back as state.location in the bottom
    // bar.
    GeoLocationReceiver {
        model.setLocation(it)
    }
    // Refusing the location request closes the page.
    GeoLocationRequester(
        onRefuseClick = {
            controller.popBackStack()
        }
    )
}

/**
 * The provider future is requested once per context. The selector is rebuilt when
 * state.cameraSelector changes, and a new ImageCapture is created for each selector, so a lens
 * switch yields a fresh capture use case. Once the future completes, the provider is held in a
 * MutableState. Both the factory listener and the LaunchedEffect below bind through that stored
 * provider.
 */
@Composable
private fun CameraAreaView(
    modifier: Modifier = Modifier,
    state: MuckCarsCheckInViewModel.UIState,
    model: MuckCarsCheckInViewModel,
) {
    Box(modifier = modifier) {
        val context: Context = LocalContext.current
        val view: View = LocalView.current
        // Assumes the view's context is an Activity; executeTakePicture receives it.
        val activity: Activity = view.context as Activity
        val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
        val cameraProvider: MutableState<ProcessCameraProvider?> = remember {
            mutableStateOf(null)
        }
        val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> = remember(context) {
            ProcessCameraProvider.getInstance(context)
        }
        // state.cameraSelector is used as the lens-facing value for requireLensFacing.
        val cameraSelector: CameraSelector = remember(state.cameraSelector) {
            CameraSelector.Builder().requireLensFacing(state.cameraSelector).build()
        }
        val imageCapture: ImageCapture = remember(cameraSelector) {
            createDefaultImageCapture(cameraSelector)
        }
        // Created once per context with a fixed id. FILL_CENTER fills the area and crops the
        // overflow evenly. PERFORMANCE mode lets CameraX use a SurfaceView when the device
        // supports it.
        val previewView: PreviewView = remember(context) {
            PreviewView(context).apply {
                id = R.id.camera_preview_view
                scaleType = PreviewView.ScaleType.FILL_CENTER
                implementationMode = PreviewView.ImplementationMode.PERFORMANCE
            }
        }
        // The listener below runs later on the main executor. Reading through this updated state
        // gives it the latest previewEnabled rather than the value captured when the factory ran.
        val previewEnabledState = rememberUpdatedState(state.previewEnabled)
        val previewViewModifier: Modifier = Modifier
            .fillMaxSize()
            .clip(ShunYunTongTheme.shapes.small)
        // The factory runs when the view is first created. Its listener first unbinds every use
        // case, then binds preview and capture only if preview is enabled at that moment.
        AndroidView(
            factory = {
                cameraProviderFuture.addListener({
                    // The listener runs only after the future completes, so get() returns without
                    // waiting.
                    cameraProvider.value = cameraProviderFuture.get()
                    cameraProvider.value?.unbindAll()
                    // previewEnabled is nullable, and null is treated the same as false here.
                    if (previewEnabledState.value == true) {
                        cameraProvider.value?.bindToLifecycle(
                            lifecycleOwner,
                            previewView,
                            imageCapture,
                            cameraSelector,
                        )
                        HiLogger.singleton().info("------> 相机已绑定，且可预览")
                        return@addListener
                    }
                    HiLogger.singleton().info("------> 相机未绑定，不可预览")
                }, ContextCompat.getMainExecutor(it))
                previewView
            },
            modifier = previewViewModifier
        )
        // The shutter button appears only while preview is on and no capture is in progress.
        if (state.previewEnabled == true && !state.isTakeCameraNow) {
            var cameraControlButtonModifier: Modifier = Modifier
                .align(Alignment.Center)
                .wrapContentSize()
            cameraControlButtonModifier = cameraControlButtonModifier.disabledClick()
            CameraControlButton(
                modifier = cameraControlButtonModifier,
                buttonText = "点击图标即可拍照",
            ) {
                if (state.previewEnabled == false) return@CameraControlButton
                if (state.isTakeCameraNow) {
                    context.showToastMessage("相机还未准备好，请稍等...")
                } else {
                    // Passes the same ImageCapture instance that is bound to the camera, so the
                    // shot uses the active session.
                    model.executeTakePicture(activity, imageCapture)
                }
            }
        }
        // Drawn after the preview and button in the Box, so it sits on top of them.
        CameraPermissionView()
        // Reruns whenever previewEnabled changes. It binds when the value is true and unbinds
        // everything when it is false or null. Until the provider future completes,
        // cameraProvider.value is null and this does nothing, so the factory listener performs the
        // first bind. Example: ON_PAUSE sets the value to false and everything is unbound; on
        // resume it becomes true and the same previewView and imageCapture are bound again.
        LaunchedEffect(previewView, state.previewEnabled) {
            if (state.previewEnabled == true) {
                cameraProvider.value?.bindToLifecycle(
                    lifecycleOwner,
                    previewView,
                    imageCapture,
                    cameraSelector,
                )
            } else {
                cameraProvider.value?.unbindAll()
                HiLogger.singleton().info("------> 相机被解绑")
            }
        }
        // Takes the next picture automatically a few seconds after the previous one
        LaunchedEffect(state.needToTakeNextPicture, state.previewEnabled) {
            if (state.needToTakeNextPicture && state.previewEnabled == true) {
                // If either key changes during the 3000 ms wait, for example preview being turned
                // off, the coroutine is cancelled and no picture is taken.
                delay(3000)
                context.showToastMessage("开始拍照")
                model.executeTakePicture(activity, imageCapture)
            }
        }
    }
}

/**
 * Stateless layout. A title bar spans the top, the side section takes 25% of the width on the
 * left, the progress area fills the remaining space, and the bottom container spans the foot.
 * Every action is forwarded as a callback, and only the camera content is a composable slot. With
 * the defaults, including UIState(0), it can render without a view model.
 */
@Composable
fun MuckCarsCheckInPageView(
    state: MuckCarsCheckInViewModel.UIState = MuckCarsCheckInViewModel.UIState(0),
    onTaskChooseClick: () -> Unit = {},
    onSweepBarcodeClick: () -> Unit = {},
    onChooseModeClick: (Int) -> Unit = {},
    onBackToHomeClick: () -> Unit = {},
    onShowRecordsClick: () -> Unit = {},
    onNextStepButtonClick: () -> Unit = {},
    cameraViewContent: @Composable BoxScope.() -> Unit = {}
) {
    Page(
        isLandscapeMode = true,
        backgroundImagePainter = imagePainter(R.mipmap.bg_for_common)
    ) {
        val dp6 = dimensionResource(id = R.dimen.dp_6)
        val dp12 = dimensionResource(id = R.dimen.dp_12)
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (titleBarRef, sideSectionRef, progressStepRef, bottomContainerRef) = createRefs()
            CommonWorkTitleBar(
                modifier = Modifier
                    .constrainAs(titleBarRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .padding(dp12, dp6),
                modeName = "运输登记",
                todayRecordCount = state.uploadStatisticsInfo?.totalCount?.toInt() ?: 0,
                successCount = state.uploadStatisticsInfo?.uploadSuccessCount?.toInt() ?: 0,
                failedCount = state.uploadStatisticsInfo?.uploadFailedCount?.toInt() ?: 0,
            )
            SideSectionView(
                modifier = Modifier.constrainAs(sideSectionRef) {
                    top.linkTo(titleBarRef.bottom)
                    start.linkTo(parent.start)
                    bottom.linkTo(bottomContainerRef.top)
                    // A quarter of the parent width. The height stretches between the title bar
                    // bottom and the bottom container top.
                    width = Dimension.percent(0.25f)
                    height = Dimension.fillToConstraints
                },
                taskName = state.taskName,
                taskValue = state.taskValue,
                workMode = state.workMode,
                onTaskChooseClick = onTaskChooseClick,
                onSweepBarcodeClick = onSweepBarcodeClick,
                onChooseModeClick = onChooseModeClick
            )

            ProgressStepView(
                modifier = Modifier.constrainAs(progressStepRef) {
                    top.linkTo(titleBarRef.bottom)
                    start.linkTo(sideSectionRef.end)
                    end.linkTo(parent.end, dp12)
                    bottom.linkTo(bottomContainerRef.top)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                stepIndex = state.stepIndex,
            ) {
                cameraViewContent()
                // Drawn after the camera slot in the same Box, centered over it.
                if (state.hasNextStep) {
                    TextButton(
                        modifier = Modifier.align(Alignment.Center),
                        onClick = onNextStepButtonClick,
                        text = "下一步",
                        textStyle = TextStyle(color = Color.Black, fontWeight = FontWeight.Bold),
                        shape = RoundedCornerShape(dp6),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = R.color.btn_waring_color),
                        ),
                        contentPadding = PaddingValues(horizontal = dp12, vertical = dp6)
                    )
                }
            }

            BottomContainerView(
                modifier = Modifier.constrainAs(bottomContainerRef) {
                    start.linkTo(parent.start, dp12)
                    end.linkTo(parent.end, dp12)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                },
                location = state.location,
                onBackToHomeClick = onBackToHomeClick,
                onShowRecordsClick = onShowRecordsClick
            )
        }
    }
}

/**
 * The task choice sits at the top and the scan button 16 dp-resource below it. The mode column is
 * pinned to the bottom. The workMode value decides which checkbox is ticked.
 */
@Composable
private fun SideSectionView(
    modifier: Modifier = Modifier,
    taskName: String,
    taskValue: String,
    workMode : Int,
    onTaskChooseClick: () -> Unit,
    onSweepBarcodeClick: () -> Unit,
    onChooseModeClick: (Int) -> Unit,
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        val dp6 = dimensionResource(id = R.dimen.dp_6)
        val dp12 = dimensionResource(id = R.dimen.dp_12)
        val dp16 = dimensionResource(id = R.dimen.dp_16)
        val fontSize = fontDimensionResource(id = R.dimen.sp_14)
        val (taskChoiceRef, sweepBarcodeRef, chooseModeRef) = createRefs()
        CommonTaskChoiceView(
            modifier = Modifier
                .constrainAs(taskChoiceRef) {
                    top.linkTo(parent.top, dp12)
                    start.linkTo(parent.start)
                }
                .padding(horizontal = dp12),
            taskName = taskName,
            currentTask = taskValue,
            onTaskChooseClick = onTaskChooseClick
        )
        val shape = RoundedCornerShape(dp6)
        TextButton(
            modifier = Modifier
                .constrainAs(sweepBarcodeRef) {
                    top.linkTo(taskChoiceRef.bottom, dp16)
                    start.linkTo(parent.start)
                }
                .padding(horizontal = dp12),
            onClick = onSweepBarcodeClick,
            text = "扫描二维码",
            textStyle = TextStyle(
                color = Color.Black, fontSize = fontSize, fontWeight = FontWeight.Bold
            ),
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.btn_waring_color),
            ),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = dp16)
        )
        //choose mode
        Column(
            modifier = Modifier
                .constrainAs(chooseModeRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                }
                .padding(horizontal = dp12),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start,
        ) {
            val checkBoxModifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.dp_3))
            // A box is ticked only when workMode equals its fixed value, 0 or 1; any other value
            // ticks neither. A click passes that fixed value up to onChooseModeClick.
            CommonCheckBox(
                modifier = checkBoxModifier,
                text = "采集",
                isChecked = workMode == 0,
            ) {
                onChooseModeClick(0)
            }
            CommonCheckBox(
                modifier = checkBoxModifier,
                text = "漏记",
                isChecked = workMode == 1,
            ) {
                onChooseModeClick(1)
            }
        }
    }
}

/**
 * Draws three fixed step labels over a thin horizontal line, and highlights the one whose index
 * equals stepIndex. A value outside 0..2 highlights none. Below the step row, child fills the
 * remaining space.
 */
@Composable
private fun ProgressStepView(
    modifier: Modifier = Modifier,
    stepIndex: Int = 0,
    onStepButtonClick: (Int) -> Unit = {},
    child: @Composable BoxScope.() -> Unit
) {
    Column(
        modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        val dp3 = dimensionResource(id = R.dimen.dp_3)
        val dp12 = dimensionResource(id = R.dimen.dp_12)
        val dp20 = dimensionResource(id = R.dimen.dp_20)
        Box(
            modifier = Modifier
                .padding(start = dp12)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The line is centered vertically behind the circles and inset 20 dp-resource on each
            // side, so its ends run under the first and last circle.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = dp20)
                    .fillMaxWidth()
                    .height(dp3)
                    .background(Color.White.copy(alpha = 0.6f))
            )
            val array = arrayOf(
                "装土",
                "路上",
                "倒土",
            )
            for ((index, title) in array.withIndex()) {
                // Index 0 is placed at the start, 1 at the center, and any later index at the end,
                // so the three labels spread across the row.
                val contentAlignment = when (index) {
                    0 -> Alignment.CenterStart
                    1 -> Alignment.Center
                    else -> Alignment.CenterEnd
                }
                CircleTextView(
                    modifier = Modifier.align(contentAlignment),
                    text = title,
                    isChecked = stepIndex == index
                ) {
                    onStepButtonClick(index)
                }
            }
        }
        // The slot content runs in BoxScope, which lets callers align children inside it, as the
        // next-step button does.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            child()
        }
    }
}

/**
 * The location text sits on the left and a two-button group on the right. Button index 0 triggers
 * onBackToHomeClick; any other index triggers onShowRecordsClick.
 */
@Composable
private fun BottomContainerView(
    modifier: Modifier = Modifier,
    location: String? = null,
    onBackToHomeClick: () -> Unit,
    onShowRecordsClick: () -> Unit
) {
    val dp8 = dimensionResource(id = R.dimen.dp_8)
    Box(modifier = modifier.padding(vertical = dp8), contentAlignment = Alignment.TopStart) {
        // The placeholder is shown for both a null and an empty location.
        val locationInfo = if (location.isNullOrEmpty()) "获取中..." else location
        val locationText = "    位置：$locationInfo"
        Text(
            modifier = Modifier
                .align(Alignment.CenterStart),
            text = locationText,
            style = TextStyle(
                color = Color.White,
                fontSize = fontDimensionResource(id = R.dimen.sp_12)
            )
        )

        val buttonGroupViewModifier = Modifier
            .align(Alignment.CenterEnd)
            .width(dimensionResource(id = R.dimen.dp_120))
            .height(dimensionResource(id = R.dimen.dp_38))
        ButtonGroupView(
            modifier = buttonGroupViewModifier,
            onButtonClick = {
                if (it == 0) {
                    onBackToHomeClick()
                    return@ButtonGroupView
                }
                onShowRecordsClick()
            },
            buttonText = listOf("首页", "查看"),
            buttonBgColor = Color.Black
        )
    }
}

@Composable
private fun CircleTextView(
    modifier: Modifier = Modifier, text: String, isChecked: Boolean = false, onClick: () -> Unit
) {
    val dp40: Dp = dimensionResource(id = R.dimen.dp_40)
    // Unchecked circles are white. The checked circle uses the theme's warning button color, and
    // its text switches to the primary color below.
    val backgroundColor = if (!isChecked) Color.White else with(ShunYunTongTheme) { colors.buttonWaringColor }
    val dp100: Dp = dimensionResource(id = R.dimen.dp_100)
    // A square of width dp_40, forced by aspectRatio(1f) and clipped to a circle. Clicks go
    // through the project's click modifier with an unbounded ripple of radius dp_100 and safeTime
    // 1200.
    Box(
        modifier = modifier
            .width(dp40)
            .aspectRatio(1f)
            .clip(CircleShape)
            .background(backgroundColor)
            .click(rippleUnbounded = true, rippleRadius = dp100, rippleColor = Color.Unspecified, safeTime = 1200L, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        val textColor = if (!isChecked) Color.Black else ShunYunTongTheme.colors.primary
        val style = TextStyle(
            color = textColor,
            fontSize = fontDimensionResource(id = R.dimen.dp_12),
            fontWeight = FontWeight.Bold
        )
        Text(text = text, style = style)
    }
}
