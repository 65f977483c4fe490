/*
 * Suspending callback that receives a coroutine scope, does not use it, and initializes the view
 * model with the work type captured at construction.
 */
package com.ralmetix.syt.ui.petroleum

import com.ralmetix.syt.data.extra.PetroleumWorkType
import com.ralmetix.syt.uim.pretroleum.PetroleumWorkViewModel
import kotlinx.coroutines.CoroutineScope

class InitializeWorkType(
    private val viewModel: PetroleumWorkViewModel,
    private val type: PetroleumWorkType
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.initialize(type)
    }
}
