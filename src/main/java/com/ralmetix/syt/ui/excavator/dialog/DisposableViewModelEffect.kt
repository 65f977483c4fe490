/*
 * Shaped as a DisposableEffect body: invoking it does no setup and returns a ViewModelDisposer, so
 * the view model's dispose runs when the effect leaves composition or restarts.
 */
package com.ralmetix.syt.ui.excavator.dialog

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkDeclareDataViewModel

/**
 * 对话框销毁时释放 ViewModel 的副作用包装器。
 */
internal class DisposableViewModelEffect(
    private val viewModel: ExcavatorTimeWorkDeclareDataViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffect: DisposableEffectScope): DisposableEffectResult {
        return ViewModelDisposer(viewModel)
    }
}
