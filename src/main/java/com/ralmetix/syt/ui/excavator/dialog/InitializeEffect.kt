/*
 * Acts as a DisposableEffect body: entering calls viewModel.initialize with the three
 * possibly-null type arguments. The returned result calls viewModel.dispose when the effect leaves
 * or restarts, pairing each initialize with one dispose.
 */
package com.ralmetix.syt.ui.excavator.dialog

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkDeclareDataViewModel

class InitializeEffect(
    private val viewModel: ExcavatorTimesWorkDeclareDataViewModel,
    private val loadType: Int?,
    private val muckCarType: String?,
    private val rockType: String?,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        viewModel.initialize(loadType, muckCarType, rockType)
        return object : DisposableEffectResult {
            override fun dispose() {
                viewModel.dispose()
            }
        }
    }
}
