/*
 * Base ViewModel that keeps one UI state in a StateFlow and offers CameraX photo capture with
 * compression. Subclasses supply initialState() for the first value and produceNewState() to
 * derive each new state object. applyNewState takes that derived object, mutates it with the
 * caller's lambda and publishes it, either at once or in a launched coroutine after an optional
 * delay. takePicture saves a capture to a timestamped JPEG under the cache directory, then
 * compressImageFile shrinks it into the configured image cache directory, deletes the original and
 * passes the compressed file on.
 */
package com.ralmetix.syt.uim.base

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.ralmetix.syt.data.app.AppGlobalConfig
import com.zenvotec.api.core.launchInScope
import com.zenvotec.framework.utils.app.HiLogger
import dagger.hilt.android.EntryPointAccessors
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * ViewModel基类
 *
 */
abstract class BaseViewModel<S: BaseViewModel.UIState> : ViewModel() {

    /**
     * Lazy so that the abstract initialState() is first called on first use of the flow, not while
     * the base constructor runs before subclass fields exist.
     */
    private val initialStateValue: S by lazy {
        initialState()
    }

    private val _uiState: MutableStateFlow<S> by lazy {
        MutableStateFlow(initialStateValue)
    }

    val uiState: StateFlow<S> by lazy {
        _uiState.asStateFlow()
    }

    /**
     * 产生新的UIState
     */
    protected abstract fun produceNewState(state: S): S

    /**
     * 依照给定的newState更新流
     */
    open fun applyNewState(workInViewModelScope: Boolean = true,
                      delayTimeIfEnable: Long = 0,
                      newState: S.() -> Unit) {
        // StateFlow ignores an assignment equal to the current value, so collectors only see the
        // update when produceNewState returns an object not equal to the current one.
        val workTask = {
            val flowState = _uiState.value
            val newStateProduce = produceNewState(flowState)
            newStateProduce.newState()
            _uiState.value = newStateProduce
        }

        // With false the update runs synchronously on the caller's thread and delayTimeIfEnable is
        // ignored.
        if (!workInViewModelScope) {
            workTask()
        } else {
            launchInScope {
                // Zero or negative values skip the delay, so for example 0 updates as soon as the
                // coroutine runs.
                if (delayTimeIfEnable > 0) {
                    delay(delayTimeIfEnable)
                }
                workTask()
            }
        }
    }

    /**
     * 图片压缩(压缩完成后删除原图片)
     */
    fun compressImageFile(context: Context, inputImgFile: File?, onComplete: suspend BaseViewModel<S>.(File) -> Unit) {
        // A null or missing file returns silently, so onComplete is never invoked.
        if (inputImgFile == null || !inputImgFile.exists())
            return
        val entryPoint = EntryPointAccessors.fromApplication(context, AppGlobalConfig.EntryPointProvider::class.java)
        val globalConfig = entryPoint.provideAppGlobalConfig()
        // Creates the destination directory before compression writes into it.
        globalConfig.imageCacheDir.mkdirs()
        launchInScope {
            val imageFile = Compressor.compress(context, inputImgFile) {
                default(width = 800, height = 500)
                destination(File(globalConfig.imageCacheDir.absolutePath, inputImgFile.name))
            }
            // The original is removed only after compression has returned.
            if (inputImgFile.exists()) inputImgFile.delete()
            onComplete(imageFile)
        }
    }

    /**
     * 拍摄图片
     */
    protected fun takePicture(context: Context,
                              imageCapture: ImageCapture?,
                              onStart: () -> Unit = {},
                              onError: (Throwable) -> Unit = {},
                              onSuccess: (File) -> Unit,
                              onCompleted: (Boolean) -> Unit = {}) {
        // On start
        onStart()
        // file
        val savedFile = File("${context.cacheDir.absolutePath}/image/${System.currentTimeMillis()}.jpeg")
        savedFile.parentFile?.mkdirs()
        // Take image
        if (imageCapture == null) {
            // onStart has already run, but onCompleted is not called on this path.
            onError(Throwable("ImageCapture不能为空"))
            return
        }
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(savedFile).build()
        // The main executor makes both callbacks below run on the main thread.
        imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(context),
                                 object : ImageCapture.OnImageSavedCallback {
                                     // Success
                                     override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                                         // Reports completion before compression starts, so
                                         // onSuccess arrives later with the compressed file rather
                                         // than savedFile.
                                         onCompleted(true)
                                         compressImageFile(context, savedFile) {
                                             onSuccess(it) }
                                     }
                                     // Error
                                     override fun onError(ex: ImageCaptureException) {
                                         onCompleted(false)
                                         onError(ex)
                                         HiLogger.singleton().printStackTrace(ex)
                                     }
                                 })
    }

    /**
     * 初始化UIState
     */
    protected abstract fun initialState(): S

    /**
     * View状态
     */
    interface UIState
}
