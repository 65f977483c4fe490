/*
 * Click handler that launches a coroutine on the given scope, sets the view model's bottom sheet
 * to type 2 and then opens the modal sheet.
 */
package com.ralmetix.syt.ui.muckcars

import androidx.compose.material.ModalBottomSheetState

import com.ralmetix.syt.uim.muckcars.MuckCarsWorkViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ShowBottomSheetType2(
    private val coroutineScope: CoroutineScope,
    private val myViewModel: MuckCarsWorkViewModel,
    private val bottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // The type is set before show() so it is already in place when the sheet opens, and
            // show() suspends, which is why this runs inside launch.
            myViewModel.setBottomSheetByType(2)
            bottomSheetState.show()
        }
    }
}
