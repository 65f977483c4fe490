/*
 * Serves as the register page's DisposableEffect body: it initializes the view model with openId
 * and returns RegisterPageDisposable so the timer is released on dispose.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.ralmetix.syt.uim.sign.RegisterViewModel

/**
 * 注册页面初始化处理
 * @property viewModel RegisterViewModel
 * @property openId String
 * @constructor
 */
class RegisterPageEffect(
    private val viewModel: RegisterViewModel,
    private val openId: String
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffect: DisposableEffectScope): DisposableEffectResult {
        // Initialization runs before the result is created, so every start of the effect pairs one
        // initialize call with one later release.
        viewModel.initialize(openId)
        return RegisterPageDisposable(viewModel = viewModel)
    }
}
