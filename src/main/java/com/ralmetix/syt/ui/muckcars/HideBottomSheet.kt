/*
 * Suspending helper that hides a modal bottom sheet, so it must be called from a coroutine.
 */
package com.ralmetix.syt.ui.muckcars

import androidx.compose.material.ModalBottomSheetState

private suspend fun hideBottomSheet(bottomSheetState: ModalBottomSheetState) {
    bottomSheetState.hide()
}
