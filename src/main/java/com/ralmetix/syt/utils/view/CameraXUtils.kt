/*
 * Sets up CameraX for still photos. It gets the process camera provider either asynchronously or
 * by blocking, and builds zero-shutter-lag JPEG captures at quality 90. Both binding helpers first
 * unbind every use case, attach a preview to a PreviewView's surface provider and bind it with the
 * capture to a lifecycle owner. They then set the zoom to its maximum ratio and reset it to linear
 * zoom 0. The ImageCapture they return is what callers use to take pictures.
 */
package com.ralmetix.syt.utils.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.Log

import androidx.camera.camera2.interop.Camera2Interop
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.SessionConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.zenvotec.framework.utils.app.HiLogger

/**
 * Uses restricted CameraX internals for the empty session and capture defaults. These are applied
 * only when SDK_INT is above N, that is, from API 25 on.
 */
@SuppressLint("RestrictedApi")
fun createDefaultImageCapture(cameraSelector: CameraSelector): ImageCapture {
    return ImageCapture.Builder()
        .setJpegQuality(90)
        .setCaptureMode(ImageCapture.CAPTURE_MODE_ZERO_SHUTTER_LAG)
        .apply {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                setDefaultSessionConfig(SessionConfig.defaultEmptySessionConfig())
                setDefaultCaptureConfig(CaptureConfig.defaultEmptyCaptureConfig())
            }
        }
        .build()
}

/**
 * Delivers the provider on the main thread once its future completes. If get() throws, the message
 * is logged and the callback receives null instead.
 */
fun Context.provideCameraProvider(onProvide: (ProcessCameraProvider?) -> Unit) {
    ProcessCameraProvider.getInstance(this).run {
        addListener({
            onProvide(
                try {
                    get()
                } catch (e: Exception) {
                    e.message?.let {
                        Log.i("CameraXUtils", it)
                    }
                    null
                }
            )
        }, ContextCompat.getMainExecutor(this@provideCameraProvider))
    }
}

/**
 * Blocks the calling thread until the provider future completes, and propagates any failure from
 * get().
 */
fun Context.provideCameraProvider(): ProcessCameraProvider {
    return ProcessCameraProvider.getInstance(this).get()
}

/**
 * Builds its own ImageCapture. The target rotation is taken from the view's display once, when the
 * capture is built.
 */
fun PreviewView.provideImageCapture(
    owner: LifecycleOwner,
    cameraProvider: ProcessCameraProvider?,
    cameraFacing: Int = CameraSelector.LENS_FACING_BACK
): ImageCapture {
    // With a null provider nothing is bound, yet the configured capture is still returned.
    cameraProvider?.unbindAll()
    val cameraSelector = CameraSelector.Builder().requireLensFacing(cameraFacing).build()
    val capture =
        ImageCapture.Builder().setJpegQuality(90)
            .setTargetRotation(display.rotation)
            .setCaptureMode(ImageCapture.CAPTURE_MODE_ZERO_SHUTTER_LAG)
            .setDefaultSessionConfig(SessionConfig.defaultEmptySessionConfig())
            .setDefaultCaptureConfig(CaptureConfig.defaultEmptyCaptureConfig())
            .build()
    // The preview copies the capture's default capture config, so both use cases start from the
    // same settings.
    val preview = Preview.Builder()
        .setDefaultCaptureConfig(capture.currentConfig.defaultCaptureConfig)
        .let { builder ->
            Camera2Interop.Extender(builder)
            builder.build()
        }
    preview.setSurfaceProvider(surfaceProvider)
    // Capture and preview are bound together as one UseCaseGroup. A selector that matches no
    // camera makes this throw, outside the try below.
    val camera = cameraProvider?.bindToLifecycle(
        owner, cameraSelector, UseCaseGroup.Builder()
            .addUseCase(capture)
            .addUseCase(preview).build()
    )
    try {
        // Set the zoom to its maximum, then reset the linear zoom to 0
        camera?.cameraInfo?.zoomState?.value?.run {
            camera.cameraControl.setZoomRatio(maxZoomRatio)
        }
        camera?.cameraControl?.setLinearZoom(0f)
    } catch (e: Exception) {
        HiLogger.singleton().printStackTrace(e)
    }
    return capture
}

/**
 * Overload that takes an ImageCapture built by the caller. The whole sequence sits inside the try,
 * so any failure is only logged and the same imageCapture is returned, bound or not.
 */
fun ProcessCameraProvider.bindToLifecycle(
    owner: LifecycleOwner,
    previewView: PreviewView,
    imageCapture: ImageCapture,
    cameraSelector: CameraSelector
): ImageCapture {
    try {
        unbindAll()
        HiLogger.singleton().info("---> CameraPreview: 已解绑生命周期")
        val preview = Preview.Builder().apply {
            // Here the empty defaults apply only up to API 24, the reverse of the condition in
            // createDefaultImageCapture.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                setDefaultSessionConfig(SessionConfig.defaultEmptySessionConfig())
                setDefaultCaptureConfig(CaptureConfig.defaultEmptyCaptureConfig())
            }
        }.apply {
            Camera2Interop.Extender(this)
        }.build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        // Resolves to the provider's own vararg bindToLifecycle, not this extension, because the
        // argument types differ.
        val camera = bindToLifecycle(
            owner, cameraSelector, preview, imageCapture
        )
        HiLogger.singleton().info("---> CameraPreview: 绑定生命周期")
        // zoomState.value can be null before the camera reports any state, and then only the
        // linear reset runs.
        camera.cameraInfo.zoomState.value?.run {
            camera.cameraControl.setZoomRatio(maxZoomRatio)
        }
        camera.cameraControl.setLinearZoom(0f)
    } catch (e: Exception) {
        HiLogger.singleton().printStackTrace(e)
    }
    return imageCapture
}
