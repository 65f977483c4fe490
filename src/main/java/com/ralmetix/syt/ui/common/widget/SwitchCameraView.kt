/*
 * Shows a CameraX preview inside a Compose Box and overlays a control button and a permission
 * view. The preview binds to the composition's lifecycle only while previewEnabled is true. The
 * camera provider future resolves asynchronously on the main executor after the PreviewView is
 * created. Its result is kept in remembered state so the AndroidView update block and the button
 * click can reuse it. The click hands the current provider, which may still be null, together with
 * the remembered ImageCapture to the caller.
 */
package com.ralmetix.syt.ui.common.widget

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.utils.view.bindToLifecycle
import com.ralmetix.syt.utils.view.createDefaultImageCapture
import com.zenvotec.framework.utils.app.HiLogger

/**
 * @说明： 切换相机组件
 */
@Composable
fun SwitchCameraView(
    modifier: Modifier = Modifier,
    // 要使用的摄像头方向
    @CameraSelector.LensFacing cameraSelector: Int = CameraSelector.LENS_FACING_BACK,
    previewEnabled: Boolean = false,
    onControlCameraClick: (processCameraProvider: ProcessCameraProvider?, imageCapture: ImageCapture) -> Unit = { _, _ -> }
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // Stays null until the future's listener runs; before then, update and the click callback
        // see null, and update binds nothing.
        val cameraProvider = remember {
            mutableStateOf<ProcessCameraProvider?>(null)
        }
        // Keyed on context, so recompositions reuse the same future instead of requesting the
        // provider again.
        val cameraProviderFuture = remember(context) {
            ProcessCameraProvider.getInstance(context)
        }
        val camSelector = remember(cameraSelector) {
            CameraSelector.Builder()
                .requireLensFacing(cameraSelector)
                .build()
        }
        // This same instance is bound to the camera and passed to onControlCameraClick, so the
        // caller captures through the use case that is actually bound.
        val imageCapture = remember(camSelector) {
            createDefaultImageCapture(camSelector)
        }
        AndroidView(
            factory = { factoryContext ->
                PreviewView(context).apply {
                    id = R.id.camera_preview_view
                    scaleType = PreviewView.ScaleType.FILL_CENTER
                    implementationMode = PreviewView.ImplementationMode.PERFORMANCE
                    // The listener fires once the provider is ready. It calls unbindAll before
                    // binding so earlier use cases do not stay attached, and it reads
                    // previewEnabled as it was when the factory ran.
                    cameraProviderFuture.addListener({
                        cameraProvider.value = cameraProviderFuture.get()
                        cameraProvider.value?.unbindAll()
                        if (previewEnabled) {
                            cameraProvider.value?.bindToLifecycle(
                                owner = lifecycleOwner,
                                previewView = this,
                                imageCapture = imageCapture,
                                cameraSelector = camSelector
                            )
                            HiLogger.singleton().info("------> 相机已绑定，且可预览")
                        } else {
                            HiLogger.singleton().info("------> 相机未绑定，不可预览")
                        }
                    }, ContextCompat.getMainExecutor(factoryContext))
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .clip(shape = ShunYunTongTheme.shapes.small),
            update = {
                if (previewEnabled) {
                    // update runs after the view is created and again on recompositions, so
                    // flipping previewEnabled rebinds or unbinds the camera here.
                    cameraProvider.value?.bindToLifecycle(
                        owner = lifecycleOwner,
                        previewView = it,
                        imageCapture = imageCapture,
                        cameraSelector = camSelector
                    )
                } else {
                    cameraProvider.value?.unbindAll()
                    HiLogger.singleton().info("------> 相机被解绑")
                }
            }
        )
        // The label follows previewEnabled: it says tap to shoot while previewing, and tap to
        // retake otherwise.
        val text = if (previewEnabled) {
            "点击图标即可拍照"
        } else {
            "点击即可重新拍照"
        }
        CameraControlButton(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .wrapContentSize(),
            buttonText = text,
            onClick = {
                onControlCameraClick(cameraProvider.value, imageCapture)
            }
        )
        // Declared last, so it is drawn above the preview and the button in the Box.
        CameraPermissionView()
    }

}
