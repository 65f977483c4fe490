/*
 * A Compose dispose result that calls the view model's dispose each time dispose is invoked and
 * holds no state of its own.
 */
package com.ralmetix.syt.ui.excavator.dialog

import androidx.compose.runtime.DisposableEffectResult

import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkDeclareDataViewModel

/**
 * ViewModel 释放包装器。
 */
class ViewModelDisposer(
    private val viewModel: ExcavatorTimeWorkDeclareDataViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.dispose()
    }
}
