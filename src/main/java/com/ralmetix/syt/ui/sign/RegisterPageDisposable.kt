/*
 * Cleanup result for the register page's DisposableEffect: it releases the view model's count-down
 * timer when the effect leaves composition or restarts.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.runtime.DisposableEffectResult

import com.ralmetix.syt.uim.sign.RegisterViewModel

/**
 * 注册页面释放资源
 * @property viewModel RegisterViewModel
 * @constructor
 */
class RegisterPageDisposable(private val viewModel: RegisterViewModel) : DisposableEffectResult {
    override fun dispose() {
        viewModel.releaseCountDownTimer()
    }
}
