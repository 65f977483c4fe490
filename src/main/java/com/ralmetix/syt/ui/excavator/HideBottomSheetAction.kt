/*
 * Suspending action that hides the given modal bottom sheet, so callers must run it inside a
 * coroutine.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class HideBottomSheetAction(
    private val bottomSheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        bottomSheetState.hide()
    }
}
