/*
 * State update that hides the data pick dialog by clearing dataPickEnable.
 */
package com.ralmetix.syt.uim.pretroleum

private class DismissDataPickDialogUpdate : (PetroleumWorkViewModel.UIState) -> Unit {
    override fun invoke(state: PetroleumWorkViewModel.UIState) {
        state.dataPickEnable = false
    }

}
