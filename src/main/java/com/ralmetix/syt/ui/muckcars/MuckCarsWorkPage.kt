/*
 * Builds a landscape work screen where the user picks excavator, land mass and route numbers,
 * chooses a load type and a Wifi-only upload switch, takes pictures and has location fixes
 * collected. MuckCarsWorkPage reads the view model's uiState once at the top, reacts to lifecycle
 * events, optionally draws the declare-data dialog, and wraps the page in a bottom sheet whose
 * highlighted value depends on bottomSheetType. ContentView is a stateless ConstraintLayout of a
 * title bar and three columns: values flow down into LeftContentView, CenterContentView and
 * RightContentView, and every user action flows back up as a callback. The only local state below
 * the root is the location text in the center column and the saveable countdown in the right
 * column, which gates how often a picture can be taken.
 */
package com.ralmetix.syt.ui.muckcars

import android.location.Location
import androidx.activity.compose.BackHandler
import androidx.camera.core.ImageCapture
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ralmetix.syt.R
import com.ralmetix.syt.core.plugin.location.toLocationText
import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.LoadSoilType
import com.ralmetix.syt.data.http.MuckCarConfigInfo
import com.ralmetix.syt.data.obx.table.location.GeoLocationRecordInfo
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.BottomSheetLayout
import com.ralmetix.syt.ui.common.widget.ButtonGroupView
import com.ralmetix.syt.ui.common.widget.CameraPreviewView
import com.ralmetix.syt.ui.common.widget.CommonCheckBox
import com.ralmetix.syt.ui.common.widget.CommonTaskChoiceView
import com.ralmetix.syt.ui.common.widget.CommonWorkTitleBar
import com.ralmetix.syt.ui.common.widget.CountDownTimer
import com.ralmetix.syt.ui.common.widget.FullScreenControlEffect
import com.ralmetix.syt.ui.common.widget.FullScreenEffectForDialogWithPage
import com.ralmetix.syt.ui.common.widget.GeoLocationReceiver
import com.ralmetix.syt.ui.common.widget.GeoLocationRequester
import com.ralmetix.syt.ui.common.widget.TakePictureButtonView
import com.ralmetix.syt.ui.common.widget.TextButton
import com.ralmetix.syt.ui.muckcars.dialog.MuckCarsDeclareDataDialog
import com.ralmetix.syt.uim.muckcars.MuckCarsWorkViewModel
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import kotlinx.coroutines.launch

/**
 * Root composable. It owns the orientation flag, the dialog flag and the sheet state, and passes
 * them as mutable objects to MuckCarsWorkPageContent so the content can change them. Because of
 * the defaults, it can be called with a fresh nav controller and the Hilt view model.
 */
@Composable
fun MuckCarsWorkPage(
    controller: NavHostController = rememberNavController(),
    model: MuckCarsWorkViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Kept as a MutableState, not a plain Boolean, so MuckCarsWorkPageContent can switch
    // orientation handling on or off later and FullScreenControlEffect sees the new value on
    // recomposition.
    val needAdjustScreenOrientation = remember { mutableStateOf(true) }
    val isShowDeclareDataDialog = remember { mutableStateOf(false) }
    // The State object is kept as well as the delegated value because MuckCarsWorkPageContent
    // receives uiStateValue itself and can read it lazily, while reading through `by` here makes
    // this composable recompose on each emission.
    val uiStateValue = model.uiState.collectAsState()
    val uiState by uiStateValue
    // Starts hidden, so the back handler below starts disabled.
    val modalBottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

    FullScreenControlEffect(needAdjustScreenOrientation.value) { event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Upload counts are refreshed on every resume, so the title bar counts include
                // uploads that changed while the page was in the background.
                model.updateDataUploadStatisticsInfo()
            }

            Lifecycle.Event.ON_PAUSE -> {
                // Clears the preview flag in the model state on pause; the preview only comes back
                // when something sets isPreviewEnable again.
                model.applyNewState { isPreviewEnable = false }
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Resets the dialog flag so a recreated composition does not keep this value.
                isShowDeclareDataDialog.value = false
            }

            else -> println("LifecycleEvent=$event")
        }
    }

    // back hides the bottom sheet
    if (!LocalInspectionMode.current) {
        // Skipped in inspection mode. While the sheet is visible, back hides it instead of leaving
        // the page; once it is hidden the handler is disabled and back falls through to the next
        // handler.
        BackHandler(enabled = modalBottomSheetState.isVisible) {
            // hide() suspends while it animates, so it runs in the remembered scope, not in the
            // callback itself.
            coroutineScope.launch {
                modalBottomSheetState.hide()
            }
        }
    }

    // render dialog page
    if (isShowDeclareDataDialog.value) {
        // The dialog is drawn on top of the page, not instead of it, and gets these fields as read
        // at this recomposition; a change to uiState recomposes it with new values.
        val loadSoilType = uiState.loadSoilType
        val landMassNo = uiState.landMassNo
        val excavatorNo = uiState.excavatorNo
        val transportRouteNo = uiState.transportRouteNo
        val geoLocations: List<GeoLocationRecordInfo> = uiState.geoLocations
        MuckCarsDeclareDataDialog(
            landMassNo = landMassNo,
            transportNo = transportRouteNo,
            excavatorNo = excavatorNo,
            loadType = loadSoilType,
            geoLocations = geoLocations,
            fullScreen = true,
        ) {
            // Dismissal only resets the flag; on the next recomposition this whole branch,
            // including FullScreenEffectForDialogWithPage, is skipped.
            isShowDeclareDataDialog.value = false
        }
        FullScreenEffectForDialogWithPage()
    }

    // render main page
    val bottomSheetTitle: String = uiState.bottomSheetTitle
    // One sheet serves three lists, and the type picks which current value is highlighted: type 0
    // shows landMassNo, type 1 shows transportRouteNo, and any other value, including unexpected
    // ones, falls through to excavatorNo.
    val bottomSheetType: Int = uiState.bottomSheetType
    // 0: land mass number, 1: transport route number, otherwise excavator number
    val bottomSheetValue = when (bottomSheetType) {
        0 -> uiState.landMassNo
        1 -> uiState.transportRouteNo
        else -> uiState.excavatorNo
    }
    // onItemSelected reads uiState.bottomSheetType when the item is picked, not when the sheet was
    // built, so the model stores the value under whichever type the state holds at that moment.
    BottomSheetLayout(
        modalBottomSheetState,
        bottomSheetTitle,
        bottomSheetValue,
        cancelSelected = false,
        dataSource = uiState.bottomSheetSource,
        onItemSelected = { value -> model.setCurrentValueByBottomSheetType(type = uiState.bottomSheetType, value = value) },
    ) {
        // The page is forced into landscape mode with the common background image; the existing
        // comment below covers what the content supplies.
        Page(
            isLandscapeMode = true,
            backgroundImagePainter = imagePainter(R.mipmap.bg_for_common),
        ) {
            // The content holds the scanner launchers, the upload-state receiver and the
            // ImageCapture provider, and hands them to ContentView.
            MuckCarsWorkPageContent(
                model, isShowDeclareDataDialog, context, needAdjustScreenOrientation,
                uiStateValue, coroutineScope, modalBottomSheetState, controller
            ).invoke(this)
        }
    }
}

/**
 * Pure layout: it holds no state, and every argument has a default, so it can be composed with no
 * model at all. The nullable counts go to the title bar unchanged, and onTakePicture is handed to
 * the right column as its start-record callback.
 */
@Composable
internal fun ContentView(
    modifier: Modifier = Modifier,
    todayRecordCount: Int? = 0,
    successCount: Int? = 0,
    failedCount: Int? = 0,
    excavatorNo: String? = null,
    landMassNo: String? = null,
    loadSoilType: LoadSoilType = LoadSoilType.Freight,
    onlyWifiUpload: Boolean = false,
    isPreviewEnable: Boolean = false,
    cameraPictureFile: File? = null,
    transportRouteNo: String? = null,
    onExcavatorNoChooseClick: () -> Unit = {},
    onLandMassNoChooseClick: () -> Unit = {},
    onTransportRouteNoChooseClick: () -> Unit = {},
    onLoadSoilTypeChanged: (LoadSoilType) -> Unit = {},
    onWifiUploadChanged: (Boolean) -> Unit = {},
    onTakePicture: ((Boolean) -> Unit) -> Unit = {},
    onFeedbackClick: () -> Unit = {},
    onBackToHomeClick: () -> Unit = {},
    onShowRecordsClick: () -> Unit = {},
    onAddNewGeoLocationInfo: (Location) -> Unit = {},
    onRefuseLocationPermission: () -> Unit = {},
    onExcavatorNoSweepBarcodeClick: (() -> Unit)? = null,
    onTransportRouteNoSweepBarcodeClick: (() -> Unit)? = null,
    onProvideImageCapture: (() -> ImageCapture?) -> Unit = {},
) {
    ConstraintLayout(modifier = modifier) {
        // Four references; each column is tied to the title bar's bottom, so all three start below
        // it.
        val (titleBar, leftContent, centerContent, rightContent) = createRefs()
        CommonWorkTitleBar(
            modifier = Modifier
                .constrainAs(titleBar) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_12),
                    vertical = dimensionResource(R.dimen.dp_6)
                ),
            modeName = "渣土模式",
            todayRecordCount = todayRecordCount,
            successCount = successCount,
            failedCount = failedCount,
        )
        // Fixed at a quarter of the parent width and stretched from below the title bar to the
        // bottom.
        LeftContentView(
            modifier = Modifier.constrainAs(leftContent) {
                top.linkTo(titleBar.bottom)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
                width = Dimension.percent(0.25f)
                height = Dimension.fillToConstraints
            },
            excavatorNo = excavatorNo,
            landMassNo = landMassNo,
            loadSoilType = loadSoilType,
            onlyWifiUpload = onlyWifiUpload,
            onExcavatorNoChooseClick = onExcavatorNoChooseClick,
            onLandMassNoChooseClick = onLandMassNoChooseClick,
            onLoadSoilTypeChanged = onLoadSoilTypeChanged,
            onWifiUploadChanged = onWifiUploadChanged,
            onExcavatorNoSweepBarcodeClick = onExcavatorNoSweepBarcodeClick,
        )
        // fillToConstraints between the two side columns gives the center whatever width remains;
        // with two 25% sides that is half the width, minus the 12dp padding on each side.
        CenterContentView(
            modifier = Modifier
                .constrainAs(centerContent) {
                    top.linkTo(titleBar.bottom)
                    start.linkTo(leftContent.end)
                    end.linkTo(rightContent.start)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .padding(horizontal = dimensionResource(R.dimen.dp_12)),
            isPreviewEnable = isPreviewEnable,
            cameraPictureFile = cameraPictureFile,
            onFeedbackClick = onFeedbackClick,
            onAddNewGeoLocationInfo = onAddNewGeoLocationInfo,
            onRefuseLocationPermission = onRefuseLocationPermission,
            onProvideImageCapture = onProvideImageCapture,
        )
        // Mirrors the left column: a quarter of the width, anchored to the end edge.
        RightContentView(
            modifier = Modifier.constrainAs(rightContent) {
                top.linkTo(titleBar.bottom)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                width = Dimension.percent(0.25f)
                height = Dimension.fillToConstraints
            },
            transportRouteNo = transportRouteNo,
            onTransportRouteNoChooseClick = onTransportRouteNoChooseClick,
            onBackToHomeClick = onBackToHomeClick,
            onShowRecordsClick = onShowRecordsClick,
            onStartRecordClick = onTakePicture,
            onTransportRouteNoSweepBarcodeClick = onTransportRouteNoSweepBarcodeClick,
        )
    }
}

/**
 * Left column: two choice rows, a pair of load-type checkboxes and the Wifi-only switch. It only
 * reports changes through callbacks and never stores them.
 */
@Composable
private fun LeftContentView(
    modifier: Modifier = Modifier,
    excavatorNo: String? = null,
    landMassNo: String? = null,
    loadSoilType: LoadSoilType = LoadSoilType.Freight,
    onlyWifiUpload: Boolean = false,
    onExcavatorNoChooseClick: () -> Unit = {},
    onLandMassNoChooseClick: () -> Unit = {},
    onLoadSoilTypeChanged: (LoadSoilType) -> Unit = {},
    onWifiUploadChanged: (Boolean) -> Unit = {},
    onExcavatorNoSweepBarcodeClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) makes this inner column take all height left over after the fixed-height Wifi
        // row, and SpaceEvenly spreads the choices over it.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .weight(1f),
            verticalArrangement = Arrangement.SpaceEvenly,
        ) {
            // A null number shows placeholder text. Only the excavator row gets a scan callback;
            // the land mass row passes none, so it uses CommonTaskChoiceView's default.
            CommonTaskChoiceView(
                modifier = Modifier.fillMaxWidth(),
                taskName = "挖机编号",
                currentTask = excavatorNo ?: "无数据",
                onTaskChooseClick = onExcavatorNoChooseClick,
                onSweepBarcodeClick = onExcavatorNoSweepBarcodeClick,
            )
            CommonTaskChoiceView(
                modifier = Modifier.fillMaxWidth(),
                taskName = "地块编号",
                currentTask = landMassNo ?: "无数据",
                onTaskChooseClick = onLandMassNoChooseClick,
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceEvenly,
            ) {
                // The two checkboxes behave like a radio pair. Checking the first sends Freight
                // and unchecking it sends Unload; checking the second sends Unload and unchecking
                // it sends Freight. So any click always yields exactly one type, and unchecking a
                // box selects the other one.
                CommonCheckBox(
                    modifier = Modifier.fillMaxWidth(),
                    text = "装土点",
                    isChecked = loadSoilType == LoadSoilType.Freight,
                    onValueChanged = { checked ->
                        onLoadSoilTypeChanged(if (checked) LoadSoilType.Freight else LoadSoilType.Unload)
                    })
                CommonCheckBox(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.dp_12))
                        .fillMaxWidth(),
                    text = "卸土点",
                    isChecked = loadSoilType == LoadSoilType.Unload,
                    onValueChanged = { checked ->
                        onLoadSoilTypeChanged(if (checked.not()) LoadSoilType.Freight else LoadSoilType.Unload)
                    }
                )
            }
        }
        // Fixed 38dp row at the bottom of the column, styled with the warning button color.
        Row(
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.dp_12))
                .fillMaxWidth(0.8f)
                .height(dimensionResource(R.dimen.dp_38))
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
            // The switch does not hold its own value: it shows onlyWifiUpload and only moves when
            // the caller feeds the new value back.
            Switch(checked = onlyWifiUpload, onCheckedChange = onWifiUploadChanged)
        }
    }
}

/**
 * Center column: a camera preview that fills the spare height, over a row with the location text,
 * the feedback button and the location receiver and requester.
 */
@Composable
private fun CenterContentView(
    modifier: Modifier = Modifier,
    isPreviewEnable: Boolean = false,
    cameraPictureFile: File? = null,
    onFeedbackClick: () -> Unit = {},
    onAddNewGeoLocationInfo: (Location) -> Unit = {},
    onRefuseLocationPermission: () -> Unit = {},
    onProvideImageCapture: (() -> ImageCapture?) -> Unit = {}
) {
    Column(modifier = modifier) {
        // weight(1f) gives the preview all the height not used by the fixed 38dp row below it.
        CameraPreviewView(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .clip(ShunYunTongTheme.shapes.medium),
            cameraPictureFile = cameraPictureFile,
            isPreviewEnable = isPreviewEnable,
            operateButtonVisible = false,
            allowRetakePicture = false,
            onProvideImageCapture = onProvideImageCapture,
        )
        // 位置信息展示
        Row(
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.dp_12))
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dp_38)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 位置显示控件
            val locationDescription: MutableState<String?> = remember { mutableStateOf(null) }
            // Shows the placeholder until the receiver first writes a description; a single line
            // with ellipsis keeps a long address from growing the row.
            Text(
                text = "位置：${locationDescription.value ?: "定位中..."}",
                modifier = Modifier.weight(1f).wrapContentHeight(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = Color.White,
                    fontSize = fontDimensionResource(R.dimen.sp_13),
                    textAlign = TextAlign.Start
                )
            )
            // The button keeps its own width, while the text before it takes the rest of the row
            // through weight(1f).
            TextButton(
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.dp_12))
                    .wrapContentWidth()
                    .fillMaxHeight(),
                onClick = onFeedbackClick, text = "漏登记申报",
                textStyle = TextStyle(
                    color = colorResource(R.color.text_primary_color),
                    fontSize = fontDimensionResource(R.dimen.sp_13)
                ),
                shape = ShunYunTongTheme.shapes.medium,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = with(ShunYunTongTheme) { colors.buttonWaringColor }
                ),
                contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.dp_12)),
            )
            // Each callback overwrites the text. A null location shows the failure text and is not
            // forwarded, so only real fixes reach onAddNewGeoLocationInfo, each one forwarded
            // before its text is shown.
            GeoLocationReceiver { location: Location? ->
                locationDescription.value = if (location == null) {
                    "定位失败，定位信号弱..."
                } else {
                    onAddNewGeoLocationInfo(location)
                    location.toLocationText()
                }
            }
            // Asks for location access; a refusal is reported through onRefuseLocationPermission.
            GeoLocationRequester(onRefuseClick = onRefuseLocationPermission)
        }
    }
}

/**
 * Right column: route choice, a picture button gated by a saveable countdown, and home and records
 * buttons.
 */
@Composable
private fun RightContentView(
    modifier: Modifier = Modifier,
    transportRouteNo: String? = null,
    onTransportRouteNoChooseClick: () -> Unit = {},
    onBackToHomeClick: () -> Unit = {},
    onShowRecordsClick: () -> Unit = {},
    onStartRecordClick: (((Boolean) -> Unit) -> Unit)? = null,
    onTransportRouteNoSweepBarcodeClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .weight(1f),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Read from the application entry point on every recomposition. If the config, its
            // settings or zcpz is null, the interval falls back to
            // AppGlobalConfig.MuckCarsTakePictureSpanTime; seconds are then multiplied by 1000, so
            // 20 becomes 20000 ms.
            val muckCarsConfig: MuckCarConfigInfo? = EntryPointAccessors
                .fromApplication<UserGlobalConfig.EntryPointProvider>(LocalContext.current)
                .provideUserGlobalConfig().muckCarsConfig
            // interval between pictures, configured in seconds (15 s when not configured)
            val takePictureTimeSpan: Long = (muckCarsConfig?.settings?.zcpz?.toLong() ?: AppGlobalConfig.MuckCarsTakePictureSpanTime) * 1000L
            // Saved across recreation. It is set only through the setter handed to
            // onStartRecordClick and cleared when the timer finishes.
            val isRunning = rememberSaveable { mutableStateOf(false) }
            // rememberSaveable keeps the first value it computed, so a changed interval in the
            // config only takes effect after onFinished resets this to the current span.
            val millisInFuture = rememberSaveable { mutableLongStateOf(takePictureTimeSpan) }
            // Last tick value from the timer; it drives both the button label and its enabled
            // state.
            val currentTimeMillis = rememberSaveable { mutableLongStateOf(takePictureTimeSpan) }
            // onFinished stops the timer, zeroes the remaining time and restores the full span, so
            // the next run starts from the configured interval again.
            CountDownTimer(
                millisInFuture = millisInFuture.longValue,
                isRunning = isRunning.value,
                onTimerTick = { _, time -> currentTimeMillis.longValue = time },
                onFinished = {
                    isRunning.value = false
                    currentTimeMillis.longValue = 0L
                    millisInFuture.longValue = takePictureTimeSpan
                },
            )
            // keep the remaining time so the countdown resumes from it
            DisposableEffect(Unit) {
                // Example: leaving with 7000 ms left stores 7000 as the next start value. After a
                // finished run the value is 0, and the span that onFinished restored is kept.
                onDispose {
                    if (currentTimeMillis.longValue > 0L) {
                        millisInFuture.longValue = currentTimeMillis.longValue
                    }
                }
            }
            CommonTaskChoiceView(
                modifier = Modifier.fillMaxWidth(),
                taskName = "路线编号",
                currentTask = transportRouteNo ?: "无数据",
                onTaskChooseClick = onTransportRouteNoChooseClick,
                onSweepBarcodeClick = onTransportRouteNoSweepBarcodeClick,
            )
            // Integer division truncates, so 14999 ms shows as 14.
            val seconds = currentTimeMillis.longValue / 1000L
            // While a run is in progress with time left, the button shows the seconds and is
            // disabled; at 5000 ms it reads 5. Below one second the label turns back to the fixed
            // text, but the button stays disabled until the time reaches 0 or the run stops.
            // Clicking hands the receiver a setter, and the countdown only starts if the receiver
            // calls it with true; if onStartRecordClick is null, the click does nothing.
            TakePictureButtonView(
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.dp_38))
                    .fillMaxWidth()
                    .aspectRatio(1f),
                text = if (isRunning.value && seconds > 0L) "$seconds" else "拍照",
                enabled = isRunning.value.not() || currentTimeMillis.longValue <= 0L,
                onClick = {
                    onStartRecordClick?.invoke { isRunning.value = it }
                },
            )
        }
        // Index 0 goes home; any other index, not only 1, opens the records.
        ButtonGroupView(
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.dp_12))
                .fillMaxWidth(0.8f)
                .height(dimensionResource(R.dimen.dp_38)), onButtonClick = { index ->
                if (index == 0) {
                    onBackToHomeClick()
                } else {
                    onShowRecordsClick()
                }
            },
            buttonText = listOf("首页", "查看"),
            buttonTextColor = Color.Black,
        )
    }
}
