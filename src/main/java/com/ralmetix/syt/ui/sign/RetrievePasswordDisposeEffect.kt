/*
 * DisposableEffect body that sets nothing up and returns a disposer that releases the view model's
 * countdown timer once the effect leaves composition or restarts.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.ralmetix.syt.uim.sign.RegisterViewModel

internal class RetrievePasswordDisposeEffect(
    private val viewModel: RegisterViewModel
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return ViewModelReleaseOnDispose(viewModel)
    }
}
