/*
 * Callable that writes its captured string into a UI state's petroleumNo field when invoked.
 */
package com.ralmetix.syt.uim.pretroleum

class PetroleumNoUpdate(private val value: String) : (PetroleumWorkViewModel.UIState) -> Unit {
    override fun invoke(applyNewState: PetroleumWorkViewModel.UIState) {
        applyNewState.petroleumNo = value
    }
}
