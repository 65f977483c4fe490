/*
 * Callable that writes its captured string into a UI state's managerNo field when invoked.
 */
package com.ralmetix.syt.uim.pretroleum

class ManagerNoUpdate(private val value: String) : (PetroleumWorkViewModel.UIState) -> Unit {
    override fun invoke(applyNewState: PetroleumWorkViewModel.UIState) {
        applyNewState.managerNo = value
    }
}
