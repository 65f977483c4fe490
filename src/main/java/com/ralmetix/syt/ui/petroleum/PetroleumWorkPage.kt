/*
 * Builds the Compose screen where a petroleum operation of a given PetroleumWorkType is entered
 * and saved. PetroleumWorkPage asks PetroleumWorkViewModel to initialize for the type once. It
 * then renders every field from the collected UIState and sends each edit, camera action and
 * picker choice back to the view model. The view model holds the form state, and the private
 * composables below only lay out rows and forward callbacks. Extra pictures go through the system
 * camera app, with the pending file and slot kept in AdditionalPictureView until the result
 * arrives, while saving and the title bar menu both end in navigateToPetroleumWorkRecordPage.
 */
package com.ralmetix.syt.ui.petroleum

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.camera.core.ImageCapture
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ralmetix.syt.R
import com.ralmetix.syt.core.route.NavRoute
import com.ralmetix.syt.core.route.getPreviousRoute
import com.ralmetix.syt.core.route.rememberLauncherForSweepBarcodeActivityResultWithPetroleum
import com.ralmetix.syt.data.extra.PetroleumWorkType
import com.ralmetix.syt.ui.common.dialog.DataPickDialog
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.CameraPreviewView
import com.ralmetix.syt.ui.common.widget.CommonInputText
import com.ralmetix.syt.ui.common.widget.CommonTitleBar
import com.ralmetix.syt.ui.common.widget.GeoLocationRequester
import com.ralmetix.syt.ui.common.widget.TextButton
import com.ralmetix.syt.uim.pretroleum.PetroleumWorkViewModel
import com.ralmetix.syt.utils.view.click
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.getStatusBarMaxHeightDp
import com.ralmetix.syt.utils.view.imagePainter
import com.zenvotec.framework.utils.app.AppUtils
import com.zenvotec.framework.utils.view.showToastMessage
import java.io.File

/**
 * Entry composable for the screen. The type parameter picks the labels and whether the first value
 * row means unit price or density, and the view model defaults to the Hilt-provided instance for
 * the current navigation entry.
 */
@Composable
fun PetroleumWorkPage(
    type: PetroleumWorkType = PetroleumWorkType.AddPetroleum,
    navController: NavHostController = rememberNavController(),
    viewModel: PetroleumWorkViewModel = hiltViewModel()
) {
    // Page fills three scaffold slots: a primary-coloured title bar sized to the status bar height
    // whose back arrow pops the back stack, a white save bar that opens the record list only when
    // viewModel.addRecord returns true, and the scrollable form as content.
    Page(
        scaffoldBackgroundColor = with(ShunYunTongTheme) { colors.pageBackgroundColor },
        topBar = {
            val statusBarHeight = getStatusBarMaxHeightDp()
            CommonTitleBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(statusBarHeight)
                    .background(ShunYunTongTheme.colors.primary)
                    .statusBarsPadding(),
                title = type.description,
                onNavigationBack = { navController.popBackStack() }
            ) {
                // The menu icon opens the record list for the same type without saving anything
                // first.
                Icon(
                    imageVector = Icons.Filled.Menu,
                    contentDescription = null,
                    modifier = Modifier.click { navigateToPetroleumWorkRecordPage(navController, type) }
                )
            }
        },
        bottomBar = {
            val context = LocalContext.current
            SubmitButton(modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.dp_68)),
                onClick = {
                    if (viewModel.addRecord(context = context)) navigateToPetroleumWorkRecordPage(navController, type)
                })
        },
    ) {
        // This context is handed to the preview and picture calls of both camera steps.
        val context = LocalContext.current
        // collectAsState subscribes to the view model's uiState flow, and each emitted state
        // recomposes the form, so every field shows only what the view model currently holds.
        val uiState by viewModel.uiState.collectAsState()

        // Keyed on Unit, so initialize runs once when this content enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            viewModel.initialize(type)
        }

        // The picker dialog is driven entirely by UIState: it appears while dataPickEnable is
        // true, and a null dataPickSource is shown as an empty list.
        if (uiState.dataPickEnable) {
            // Selection and dismissal are handled by DataPickResultHandler and
            // DismissDataPickDialog, both built around the same view model, and the tank row below
            // passes ShowDataPickDialog as its click handler.
            DataPickDialog(
                title = uiState.dataPickTitle,
                selectedIndex = uiState.dataPickSelectedIndex,
                dataSource = uiState.dataPickSource ?: listOf(),
                onItemSelected = DataPickResultHandler(viewModel),
                onDismissRequest = DismissDataPickDialog(viewModel)
            )
        }

        // All rows sit in one vertically scrolling column with fixed row heights from dimension
        // resources, and the bottom padding adds space below the extra picture block.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    bottom = dimensionResource(R.dimen.dp_12)
                )
        ) {
            // 管理员号
            ContentItemView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.dp_58)),
                title = "管理员",
                text = uiState.managerNo,
                hintText = "管理员名称",
                textIsReadOnly = true,
                onTextChanged = viewModel::updateManagerNo
            )
            // 油罐号
            ContentItemView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.dp_58)),
                title = "油罐号",
                text = uiState.petroleumNo,
                hintText = "油罐选择",
                textIsReadOnly = true,
                suffixIcon = R.mipmap.ic_for_main_arrow_down,
                onClick = ShowDataPickDialog(viewModel)
            )
            // The device row reads uiState.operateType from the view model, whereas the price or
            // density labels below test the type parameter directly.
            if (uiState.operateType == PetroleumWorkType.AddPetroleum) {
                // 设备号
                DeviceNoInputView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(id = R.dimen.dp_58)),
                    deviceNo = uiState.deviceNo,
                    onDeviceNoChanged = viewModel::updateDeviceNo,
                    onDeviceTypeChanged = viewModel::updateDeviceType
                )
            }
            // 单价或者密度
            ContentItemView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.dp_58)),
                title = if (type == PetroleumWorkType.AddPetroleum) "单   价" else "密   度",
                text = uiState.unitPrice,
                hintText = "请输入${if (type == PetroleumWorkType.AddPetroleum) "单价" else "密度"}",
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                onTextChanged = viewModel::updatePetroleumUnitPrice
            )
            // 第一张照片、加减油量
            CameraRecordView(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dp_8))
                    .fillMaxWidth(),
                title = "${type.description}前",
                subTitle = "步骤一",
                volumeText = uiState.firstPetroleumVolume,
                isPreviewEnable = uiState.firstCameraPreviewEnable,
                allowRetakePicture = uiState.allowRetakePicture,
                cameraPictureFile = uiState.firstCameraPicture,
                onStartPreview = {
                    viewModel.startFirstCameraPreview(context = context)
                },
                onTakePicture = {
                    viewModel.takePicture(context = context, imageCapture = it, isFirstStep = true)
                },
                onVolumeTextChanged = viewModel::updateFirstPetroleumVolume
            )
            // 第二张照片、加减油量
            CameraRecordView(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dp_8))
                    .fillMaxWidth(),
                title = "${type.description}后",
                subTitle = "步骤二",
                volumeText = uiState.finalPetroleumVolume,
                isPreviewEnable = uiState.finalCameraPreviewEnabled,
                allowRetakePicture = uiState.allowRetakePicture,
                cameraPictureFile = uiState.finalCameraPicture,
                onStartPreview = {
                    viewModel.startFinalCameraPreview(context = context)
                },
                onTakePicture = {
                    viewModel.takePicture(context = context, imageCapture = it, isFirstStep = false)
                },
                onVolumeTextChanged = viewModel::updateFinalPetroleumVolume
            )
            // 附加照片，最多2张
            AdditionalPictureView(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dp_8))
                    .fillMaxWidth(),
                viewModel = viewModel,
                uiState = uiState
            )
        }

        // The lambda given to GeoLocationRequester pops this page off the back stack, and
        // GeoLocationRequester decides when to call it.
        GeoLocationRequester({
            navController.popBackStack()
        })
    }
}

/**
 * Device number row with a scan button. Typed text and scan results both update the number through
 * the caller's callbacks, and a scan can also report a device type.
 */
@Composable
private fun DeviceNoInputView(
    modifier: Modifier = Modifier,
    deviceNo: String?,
    onDeviceNoChanged: (String) -> Unit,
    onDeviceTypeChanged: (petroleumDeviceType: Int) -> Unit
) {
    val context = LocalContext.current
    // Kept as updated state so that the once-created callback below always forwards to the newest
    // onDeviceNoChanged passed in by the caller.
    val currentOnDeviceNoChanged by rememberUpdatedState(newValue = onDeviceNoChanged)
    // The scan result carries a pair in callbackData. On cancel, its first element is treated as a
    // message. Otherwise the first element is the device number and the second is the device type
    // as an Int.
    val sweepBarcodeLauncher = rememberLauncherForSweepBarcodeActivityResultWithPetroleum { resp ->
        if (resp.resultCode == Activity.RESULT_CANCELED) {
            // On cancel the first element is shown as a toast, and a null callbackData passes a
            // null message to showToastMessage.
            context.showToastMessage(message = resp.callbackData?.first)
        } else {
            // Each element is forwarded only when it is non-null, so a scan result without a type
            // leaves the device type untouched here.
            resp.callbackData?.first?.let { onDeviceNoChanged.invoke(it) }
            resp.callbackData?.second?.let { onDeviceTypeChanged.invoke(it) }
        }
    }
    // remember without keys keeps one lambda instance across recompositions. This gives
    // ContentItemView a stable onTextChanged that still reaches the latest callback through
    // currentOnDeviceNoChanged.
    val callback = remember { { text: String -> currentOnDeviceNoChanged.invoke(text) } }

    // The scan image goes in through inputIcon, so it sits inside the input box at its right end,
    // square to the row height. Tapping it launches the scanner with a null input.
    ContentItemView(
        modifier = modifier,
        title = "设备号",
        text = deviceNo,
        hintText = "请输入设备号",
        inputIcon = {
            Image(
                painter = imagePainter(R.mipmap.ic_for_petroleum_barcode_sweep),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .aspectRatio(1f)
                    .background(ShunYunTongTheme.colors.primary)
                    .click { sweepBarcodeLauncher.launch(null) }
                    .padding(dimensionResource(id = R.dimen.dp_2))
            )
        },
        onTextChanged = callback
    )
}

/**
 * Two extra-picture slots filled by the system camera app. A tap records which slot and which
 * output file are pending, and a successful camera result hands both to the view model for
 * compression.
 */
@Composable
private fun AdditionalPictureView(
    modifier: Modifier = Modifier,
    viewModel: PetroleumWorkViewModel,
    uiState: PetroleumWorkViewModel.UIState
) {
    val context = LocalContext.current
    // 附加图片拍照相关
    var extraOutputFile: File? by remember { mutableStateOf(null) }
    // Pending slot index, 0 or 1 as reported by ExtraImageView. Together with extraOutputFile, it
    // carries what was requested from the camera launch to the camera's result.
    var extraOutputIndex: Int? by remember { mutableStateOf(null) }
    // TakePicture writes the photo to the Uri given at launch and reports only a Boolean, so the
    // file path has to be remembered here to know where the photo went.
    val takePictureLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = { result: Boolean ->
            if (result && extraOutputFile != null && extraOutputIndex != null) {
                // Compression runs only when the camera reported success and both pending values
                // are set. Afterwards both values are cleared whatever the result, so a later
                // callback cannot reuse an old file or slot.
                viewModel.handleExtraImageCompress(
                    context = context,
                    inputImgFile = File(extraOutputFile!!.absolutePath),
                    inputImgIndex = extraOutputIndex!!
                )
            }
            extraOutputFile = null
            extraOutputIndex = null
        })
    // On tap, a new file under cacheDir/images, named by the current millisecond, is chosen and
    // its parent directory is created if absent. Its Uri from AppUtils.getFileUri then becomes the
    // camera's output target.
    ExtraImageView(
        modifier = modifier,
        imageFiles = uiState.extraImageFiles,
        onImageClick = {
            val picFile = File(
                context.cacheDir.absolutePath + "/images/${System.currentTimeMillis()}.jpeg"
            )
            picFile.parentFile?.mkdirs()
            extraOutputIndex = it
            extraOutputFile = picFile
            takePictureLauncher.launch(AppUtils.getFileUri(context, picFile))
        }
    )
}

/**
 * One measuring step: a label row, a camera preview that can start and take a picture, and a
 * numeric row for the oil value. The picture file, preview state and retake permission all come
 * from the caller.
 */
@Composable
private fun CameraRecordView(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String,
    volumeText: String? = null,
    isPreviewEnable: Boolean = false,
    allowRetakePicture: Boolean = true,
    cameraPictureFile: File? = null,
    onStartPreview: () -> Unit = {},
    onTakePicture: (ImageCapture) -> Unit = {},
    onVolumeTextChanged: (volumeText: String) -> Unit = {}
) {
    Column(
        modifier = modifier.background(Color.White)
    ) {
        // The same padding is applied to the preview's start, top and end, so its bottom edge
        // meets the value row directly.
        val padding = dimensionResource(id = R.dimen.dp_16)
        // Both callbacks are read through rememberUpdatedState, so CameraPreviewView is handed the
        // caller's latest lambdas on each recomposition.
        val currentOnStartPreview by rememberUpdatedState(newValue = onStartPreview)
        val currentOnTakePicture by rememberUpdatedState(newValue = onTakePicture)
        // Read-only label row with the step title on the left and the step name right-aligned in
        // the text area. The black title colour overrides the default secondary colour.
        ContentItemView(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.dp_50)),
            title = title,
            text = subTitle,
            textAlign = TextAlign.End,
            titleTextColor = Color.Black,
            textIsReadOnly = true
        )
        // The preview keeps a 16:9 shape from its width, so at 360dp wide it is 202.5dp tall.
        CameraPreviewView(
            modifier = Modifier
                .padding(start = padding, top = padding, end = padding)
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clip(ShunYunTongTheme.shapes.small),
            cameraPictureFile = cameraPictureFile,
            isPreviewEnable = isPreviewEnable,
            operateButtonVisible = true,
            allowRetakePicture = allowRetakePicture,
            onStartPreview = currentOnStartPreview,
            onTakePicture = currentOnTakePicture
        )
        // No hintText is passed, so an empty value shows ContentItemView's generic hint, and the
        // numeric keyboard option asks the input method for a number pad.
        ContentItemView(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.dp_58)),
            title = "油    值",
            text = volumeText,
            textAlign = TextAlign.Start,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            onTextChanged = onVolumeTextChanged
        )
    }
}

/**
 * Exactly two fixed slots showing the first two entries of imageFiles. getOrNull passes null for a
 * missing entry instead of throwing, and entries past index 1 are not shown.
 */
@Composable
private fun ExtraImageView(
    modifier: Modifier = Modifier,
    imageFiles: List<File> = arrayListOf(),
    onImageClick: (index: Int) -> Unit = {}
) {
    Column(
        modifier = modifier
            .background(Color.White)
            .padding(top = dimensionResource(id = R.dimen.dp_12))
    ) {
        Text(
            text = "附加图片 (最多2张)",
            color = Color.Black,
            fontSize = fontDimensionResource(R.dimen.sp_17),
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(dimensionResource(id = R.dimen.dp_12), 0.dp)
        )
        // Two equal weights separated by a spaced gap split the row width, and aspectRatio(1f)
        // makes each slot as tall as it is wide.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(
                    horizontal = dimensionResource(id = R.dimen.dp_12),
                    vertical = dimensionResource(id = R.dimen.dp_16)
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(space = dimensionResource(id = R.dimen.dp_16))
        ) {
            Image(
                painter = imagePainter(imageFiles.getOrNull(0)),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
                    .clip(ShunYunTongTheme.shapes.small)
                    .background(Color(0xFFF5F5F5))
                    .click {
                        // The slot index is reported rather than a file, so the caller knows which
                        // position the new picture is for.
                        onImageClick(0)
                    }
            )
            Image(
                painter = imagePainter(imageFiles.getOrNull(1)),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
                    .clip(ShunYunTongTheme.shapes.small)
                    .background(Color(0xFFF5F5F5))
                    .click {
                        // The second slot reports index 1, matching imageFiles.getOrNull(1) above.
                        onImageClick(1)
                    }
            )
        }
    }
}

/**
 * Shared labelled row used by every field: a fixed-width bold title, an input area that is
 * editable or read-only, an optional trailing icon and a 1dp divider along the bottom.
 */
@Composable
private fun ContentItemView(
    modifier: Modifier = Modifier,
    title: String,
    text: String?,
    hintText: String? = null,
    @DrawableRes suffixIcon: Int? = null,
    textAlign: TextAlign = TextAlign.Start,
    titleTextColor: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    hintTextColor: Color = Color.Unspecified,
    suffixIconColor: Color = Color.Black,
    textIsReadOnly: Boolean = false,
    bottomLineExists: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onTextChanged: (text: String) -> Unit = {},
    inputIcon: @Composable BoxScope.() -> Unit = {},
    onClick: (() -> Unit)? = null,
) {
    // clickable is added only when onClick is given, so rows without it take no clicks and show no
    // touch feedback at this level.
    Box(
        modifier = modifier
            .background(Color.White)
            .then(
                if (onClick != null) { Modifier.clickable { onClick() } } else Modifier
            )
    ) {
        val padding = dimensionResource(id = R.dimen.dp_12)
        val inputStartPadding = dimensionResource(id = R.dimen.dp_16)
        // The divider is declared first and aligned to the bottom edge, so the row content that
        // follows is drawn over it.
        if (bottomLineExists) {
            Box(modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xFFF0F0F0)))
        }

        // SpaceBetween together with the weighted input box lets the input take all the width left
        // after the 70dp title and the optional suffix icon.
        Row(
            modifier = Modifier
                .padding(padding)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 标题
            Text(
                text = title,
                modifier = Modifier.width(width = dimensionResource(id = R.dimen.dp_70)),
                color = if (titleTextColor != Color.Unspecified) titleTextColor else colorResource(id = R.color.text_secondary_color),
                fontSize = fontDimensionResource(R.dimen.sp_17),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Visible
            )

            // 输入框
            Box(
                modifier = Modifier
                    .padding(start = if (textIsReadOnly) 0.dp else inputStartPadding)
                    .weight(1f)
                    .fillMaxHeight()
                    .clip(ShunYunTongTheme.shapes.small)
                    .then(
                        if (!textIsReadOnly) {
                            // Only editable rows get the page background tint and the extra start
                            // gap, so read-only rows blend into the white row and read as plain
                            // text.
                            Modifier.background(with(ShunYunTongTheme) { colors.pageBackgroundColor })
                        } else Modifier
                    )
                    .padding(horizontal = padding)
            ) {
                // A null text is shown as empty, and a null hintText falls back to a generic
                // prompt. Colours left Unspecified become black text, the secondary colour for the
                // title and the accent colour for the hint.
                CommonInputText(
                    modifier = Modifier.fillMaxSize(),
                    text = text.orEmpty(),
                    textStyle = TextStyle(
                        color = if (textColor == Color.Unspecified) Color.Black else textColor,
                        fontSize = fontDimensionResource(R.dimen.sp_17),
                        fontWeight = FontWeight.Bold,
                        textAlign = textAlign
                    ),
                    hintText = hintText ?: "请输入内容",
                    hintTextStyle = TextStyle(
                        color = if (hintTextColor != Color.Unspecified) hintTextColor else colorResource(id = R.color.text_accent_color),
                        fontSize = fontDimensionResource(R.dimen.sp_17),
                        fontWeight = FontWeight.Bold
                    ),
                    isReadOnly = textIsReadOnly,
                    onTextChanged = onTextChanged,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                )
                // The offset uses the same amount as the horizontal padding and cancels it, so an
                // icon aligned to the end sits flush with the input box's right edge.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .offset(x = padding)
                        .fillMaxHeight()
                ) {
                    inputIcon()
                }
            }

            // 后缀图标
            if (suffixIcon != null) {
                // The suffix icon is drawn at the dp_16 size and tinted with suffixIconColor,
                // which is black unless overridden.
                Image(
                    painter = imagePainter(suffixIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = dimensionResource(id = R.dimen.dp_12))
                        .size(dimensionResource(id = R.dimen.dp_16)),
                    colorFilter = ColorFilter.tint(suffixIconColor)
                )
            }
        }
    }
}

/**
 * White save bar with a 1dp top divider and a centred button.
 */
@Composable
private fun SubmitButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier.background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        Divider(modifier = Modifier
            .align(Alignment.TopCenter)
            .fillMaxWidth()
            .height(1.dp), color = Color(0xFFF0F0F0))
        // The button spans 90% of the width and 70% of the height, so in the 68dp bar used above
        // it is about 47.6dp tall.
        TextButton(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .fillMaxHeight(0.7f),
            onClick = onClick,
            text = "保存数据",
            textStyle = TextStyle(
                color = Color.White,
                fontWeight = FontWeight.Bold,
                fontSize = fontDimensionResource(R.dimen.sp_17)
            ),
            shape = ShunYunTongTheme.shapes.small,
            colors = ButtonDefaults.textButtonColors(ShunYunTongTheme.colors.primary)
        )
    }
}

internal fun navigateToPetroleumWorkRecordPage(navController: NavHostController, type: PetroleumWorkType) = with(navController) {
    // When the previous entry already matches the record route, clearBackStack first drops any
    // back stack state saved under that route.
    if (NavRoute.PetroleumWorkRecord.matches(getPreviousRoute())) {
        clearBackStack(NavRoute.PetroleumWorkRecord.route)
    }
    // The destination is built from type, and the new entry is pushed with NavigateOptions.
    navigate(NavRoute.PetroleumWorkRecord.buildRoute(type), NavigateOptions)
}
