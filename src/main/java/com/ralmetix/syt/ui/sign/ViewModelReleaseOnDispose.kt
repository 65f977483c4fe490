/*
 * Disposal result that releases the view model's countdown timer when its DisposableEffect ends.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.runtime.DisposableEffectResult

import com.ralmetix.syt.uim.sign.RegisterViewModel

internal class ViewModelReleaseOnDispose(
    private val viewModel: RegisterViewModel
) : DisposableEffectResult {

    override fun dispose() {
        // 停止计时器
        viewModel.releaseCountDownTimer()
    }
}
