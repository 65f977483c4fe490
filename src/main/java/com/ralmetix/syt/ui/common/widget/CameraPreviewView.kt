/*
 * Renders a camera preview with a capture button that binds CameraX to the composition's
 * lifecycle, plus a permission overlay. CameraPreviewView keeps the camera provider, the
 * capture-ready flag and a single PreviewView in remembered state. The provider future's listener
 * performs the first bind, and a LaunchedEffect rebinds or unbinds whenever isPreviewEnable or the
 * ImageCapture changes. State reaches callers through onPreviewStateChanged and
 * onProvideImageCapture, while CameraControlButton and CameraPermissionView draw over the preview
 * in a shared Box.
 */
package com.ralmetix.syt.ui.common.widget

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.utils.view.bindToLifecycle
import com.ralmetix.syt.utils.view.createDefaultImageCapture
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.zenvotec.framework.utils.app.HiLogger
import com.zenvotec.framework.utils.view.showToastMessage
import java.io.File

/**
 * 拍照组件
 *
 * @param modifier 相机绑定组件的尺寸定制
 * @param cameraPictureFile 是否已经拍照完成, 返回拍照成功的保存文件, 否则为 null
 * @param isPreviewEnable 是否允许执行拍照动作, 只有允许预览状态时, 才能执行拍照动作, 否则始终显示照片
 * @param previewWaitTime 预览动作等待时间 (当前未使用)
 * @param isHiddenPreviewWhenNotPreview 是否在不进行预览时, 隐藏预览界面
 * @param operateButtonVisible 是否显示拍照等交互按钮
 * @param allowRetakePicture 允许用户重新拍照
 * @param cameraSelector 摄像头位置选择, 有前后摄, 默认为 [CameraSelector.LENS_FACING_BACK] 后置摄像头
 * @param onStartPreview 点击预览按钮后执行的外部动作
 * @param onPreviewStateChanged 当相机内部预览状态发生变化后的回调, 可以同步外部的状态为统一
 * @param onTakePicture 拍照按钮点击后要执行的动作, 参数为当前相机的拍摄对象 [ImageCapture]
 * @param onProvideImageCapture 相机绑定后, 内部回传提供的真实的拍照对象
 */
@SuppressLint("UnrememberedMutableInteractionSource")
@Composable
fun CameraPreviewView(
    modifier: Modifier = Modifier,
    cameraPictureFile: File? = null,
    isPreviewEnable: Boolean = false,
    previewWaitTime: Long = 10L,
    isHiddenPreviewWhenNotPreview: Boolean = false,
    operateButtonVisible: Boolean = true,
    allowRetakePicture: Boolean = true,
    @CameraSelector.LensFacing cameraSelector: Int = CameraSelector.LENS_FACING_BACK,
    onStartPreview: () -> Unit = {},
    onPreviewStateChanged: (Boolean) -> Unit = {},
    onTakePicture: (ImageCapture) -> Unit = {},
    onProvideImageCapture: (imageCapture: () -> ImageCapture) -> Unit = { },
) {

    // Later children of this Box draw on top of earlier ones, so the order is preview, then
    // captured photo, then button, then permission overlay.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {

        // In the layout editor isInEditMode is true, and returning here skips all CameraX calls.
        val inspectionMode = LocalView.current.isInEditMode
        if (inspectionMode) { /* 避免预览崩溃 */
            return@Box
        }

        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current

        // Stays null until the provider future completes, and the LaunchedEffect below rebinds
        // only once it is non-null.
        val processCameraProvider = remember { mutableStateOf<ProcessCameraProvider?>(null) }
        // Becomes true only after a successful bind and false again on unbind or dispose, and the
        // button's click handler checks it before capturing.
        val cameraControlEnable = remember { mutableStateOf(false) }
        // The provider listener fires asynchronously, so it reads isPreviewEnable through this
        // state to see the value current at that moment rather than at factory time.
        val previewEnableState = rememberUpdatedState(isPreviewEnable)

        // Changing the lens facing rebuilds the selector, which re-keys imageCapture, which in
        // turn re-keys the LaunchedEffect so the camera is rebound.
        val cameraSelect: CameraSelector = remember(cameraSelector) {
            CameraSelector.Builder().requireLensFacing(cameraSelector).build()
        }
        val imageCapture: ImageCapture = remember(cameraSelect) {
            createDefaultImageCapture(cameraSelect)
        }
        val cameraProviderFuture = remember(context, imageCapture) {
            ProcessCameraProvider.getInstance(context)
        }
        // Keyed only on context, so the same view instance survives recomposition and is what the
        // factory returns and what both bind paths attach to.
        val previewView: PreviewView = remember(context) {
            PreviewView(context).apply {
                id = R.id.camera_preview_view
                scaleType = PreviewView.ScaleType.FILL_CENTER
                implementationMode = PreviewView.ImplementationMode.PERFORMANCE
            }
        }

        // This is equivalent to !isHiddenPreviewWhenNotPreview || isPreviewEnable. For example,
        // hidden=true with enable=false drops the AndroidView entirely, while hidden=false always
        // keeps it.
        if ((isHiddenPreviewWhenNotPreview && isPreviewEnable) || !isHiddenPreviewWhenNotPreview) {
            AndroidView(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(ShunYunTongTheme.shapes.small),
                factory = {

                    cameraProviderFuture.addListener({

                        // This listener runs on the main executor once the provider future
                        // completes, and only from the factory; it reads the latest isPreviewEnable
                        // through previewEnableState. The provider is kept in state so that later
                        // toggles can be handled by the LaunchedEffect below.
                        processCameraProvider.value = cameraProviderFuture.get()
                        // A provider allows one binding set per use case, so old bindings are
                        // cleared before the new one is created.
                        processCameraProvider.value?.unbindAll() // 每次先清除所有绑定实例

                        // If preview is off when the provider arrives, the provider is only
                        // stored, and a later switch to true lets the LaunchedEffect perform the
                        // bind.
                        if (previewEnableState.value) {

                            processCameraProvider.value?.bindToLifecycle(
                                lifecycleOwner, previewView, imageCapture, cameraSelect,
                            )

                            // 相机绑定后, 将可拍照对象以及绑定状态传递出去, 用于外界与本组件内部的联动控制

                            onProvideImageCapture { imageCapture }
                            // Reports readiness to the caller and then unlocks the capture button.
                            onPreviewStateChanged(true)
                            cameraControlEnable.value = true
                            HiLogger.singleton().info("------> 相机已绑定，且可预览")
                        } else {
                            HiLogger.singleton().info("------> 相机未绑定，不可预览")
                        }

                    }, ContextCompat.getMainExecutor(it))

                    previewView
                },
            )
        }

        // Any time preview is disabled, the saved photo covers the preview area on a black
        // background.
        if (!isPreviewEnable) { /* 必须始终保证处于预览状态, 才能执行拍照么动作 */

            Image(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black),
                painter = imagePainter(cameraPictureFile),
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
        }

        // 拍照前 "显示动作按钮", 拍照后 "允许重新拍照" 时, 都显示操作按钮区域

        if ((operateButtonVisible && cameraPictureFile == null) ||
                (allowRetakePicture && cameraPictureFile != null)) {

            // Label choice: enable=true gives the capture hint, enable=false with no file gives
            // "开启预览", and enable=false with a file gives the retake hint. CameraControlButton
            // compares against the exact "开启预览" text to centre its layout.
            CameraControlButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .wrapContentSize(), /* 子元素的尺寸请使用 "wrap" 属性处理 */
                buttonText = if (isPreviewEnable) "点击图标即可拍照" else
                    if (cameraPictureFile == null) "开启预览" else "点击即可重新拍照",
                onClick = {

                    if (!isPreviewEnable) { /* 通信其他组件开启预览 */

                        // When not previewing, a tap only asks the caller to turn preview on, and
                        // the caller is expected to flip isPreviewEnable.
                        onStartPreview()
                        return@CameraControlButton
                    }

                    if (!cameraControlEnable.value) {
                        // Preview may be enabled before the async bind has finished, so the tap is
                        // refused until cameraControlEnable is set.
                        context.showToastMessage("相机还未准备好，请稍等...")
                        return@CameraControlButton
                    }

                    onTakePicture(imageCapture)
                },
            )
        }

        /* 相机权限未全部授予时, 显示权限申请区域 */
        CameraPermissionView()

        // This also runs on first composition. If preview starts enabled while the provider is
        // still null, nothing happens here and the factory listener binds instead.
        LaunchedEffect(isPreviewEnable, imageCapture) { /* 处理相机绑定以及预览状态的变化 */

            if (!isPreviewEnable) { /* 解绑所有相机配置 */

                // Safe-call makes this a no-op while the provider is still null, although the
                // false state is still reported.
                processCameraProvider.value?.unbindAll()
                onPreviewStateChanged(false)
                cameraControlEnable.value = false
                HiLogger.singleton().info("------> 相机被解绑")
            } else if (processCameraProvider.value != null) {

                // Mirrors the listener's bind sequence for toggles that happen after the provider
                // already exists.
                processCameraProvider.value?.unbindAll()
                processCameraProvider.value?.bindToLifecycle(
                    lifecycleOwner, previewView, imageCapture, cameraSelect,
                )
                onProvideImageCapture { imageCapture }
                onPreviewStateChanged(true)
                cameraControlEnable.value = true
            }
        }

        /* 组件销毁时, 重置内部预览状态并通知外部 */
        DisposableEffect(Unit) {
            // Runs only when the composable leaves composition, since the Unit key never changes.
            onDispose {
                cameraControlEnable.value = false
                onPreviewStateChanged(false)
            }
        }
    }
}

/**
 * Draws a tinted camera icon above a label and throttles taps to one per 1200 ms before calling
 * onClick.
 */
@SuppressLint("UnrememberedMutableInteractionSource")
@Composable
fun CameraControlButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    useDarkColor: Boolean = false,
    onClick: (() -> Unit)? = null
) {

    Column(
        modifier = modifier.composed {

            // composed gives each modifier use its own remembered timestamp and interaction
            // source.
            val lastClickTimeState = remember { mutableStateOf(0L) }
            val interactionSource = remember { MutableInteractionSource() }
            this.clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {

                val currentTimeMillis = System.currentTimeMillis()
                // The timestamp starts at 0, so the first tap always passes. With last=1000, a tap
                // at 2100 gives 900, which is less than 1000 and is ignored, while a tap at 2200
                // gives 1000 and is accepted.
                if (currentTimeMillis - 1200L >= lastClickTimeState.value) {
                    lastClickTimeState.value = currentTimeMillis
                    onClick?.invoke()
                } else {
                    HiLogger.singleton().info("您重复点击啦！")
                }
            }
        },
        verticalArrangement = if (buttonText == "开启预览") Arrangement.Center else Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // With the "开启预览" label the column is centred with no text padding, and other labels sit
        // at the bottom with a 6dp gap.
        val resDp6 = dimensionResource(id = R.dimen.dp_6)
        val buttonTextBottomDp = if (buttonText == "开启预览") 0.dp else resDp6

        // The light variant uses white at 0.65 alpha for the icon, while the label shares the tint
        // but not the alpha.
        val iconTint = if (useDarkColor) ShunYunTongTheme.colors.primary else Color.White
        val iconAlpha = if (useDarkColor) 1f else 0.65f

        Image(
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.dp_80))
                .padding(bottom = resDp6),
            painter = imagePainter(R.drawable.ic_common_camera_control),
            contentDescription = null,
            colorFilter = ColorFilter.tint(iconTint),
            alpha = iconAlpha,
        )

        Text(
            modifier = Modifier.padding(bottom = buttonTextBottomDp),
            text = buttonText,
            style = TextStyle(
                color = iconTint,
                fontSize = fontDimensionResource(R.dimen.sp_15),
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}

/**
 * Shows a full-size clickable overlay while any required permission is missing, and tapping it
 * launches the system request.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CameraPermissionView() {

    // Camera is always required. From API 33 (TIRAMISU) the image-read permission is requested,
    // and below that external-storage write is requested.
    val permissionsList = listOf(
        Manifest.permission.CAMERA,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    val multiplePermissionsState = rememberMultiplePermissionsState(permissionsList)
    // Once every permission is granted, nothing is emitted and the content beneath becomes visible
    // and interactive.
    if (!multiplePermissionsState.allPermissionsGranted) {

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(with(ShunYunTongTheme) { colors.pageBackgroundColor })
                .composed {

                    val lastClickTimeState = remember { mutableStateOf(0L) }
                    val interactionSource = remember { MutableInteractionSource() }
                    this.clickable(
                        interactionSource = interactionSource,
                        indication = ripple(true, Dp.Unspecified, Color.Unspecified),
                    ) {

                        /* 1200 毫秒内的重复点击不再申请权限 */
                        val currentTimeMillis = System.currentTimeMillis()
                        // Uses the same 1200 ms throttle as CameraControlButton, so repeated taps
                        // do not stack permission dialogs.
                        if (currentTimeMillis - 1200L >= lastClickTimeState.value) {
                            lastClickTimeState.value = currentTimeMillis
                            multiplePermissionsState.launchMultiplePermissionRequest()
                        } else {
                            HiLogger.singleton().info("您重复点击啦！")
                        }
                    }
                }
                .padding(dimensionResource(id = R.dimen.dp_20)),
            contentAlignment = Alignment.Center,
        ) {

            // trimIndent removes the common leading whitespace and the first blank line, leaving
            // two centred lines.
            Text(
                text = """
                    请同时打开设备的相机权限和文
                    件读写权限, 点击本区域申请打开""".trimIndent(),
                style = ShunYunTongTheme.typography.body1.copy(textAlign = TextAlign.Center),
            )
        }
    }
}
