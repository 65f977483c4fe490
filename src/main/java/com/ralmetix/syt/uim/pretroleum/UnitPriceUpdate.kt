/*
 * Callable that writes its captured string into a UI state's unitPrice field when invoked.
 */
package com.ralmetix.syt.uim.pretroleum

class UnitPriceUpdate(private val value: String) : (PetroleumWorkViewModel.UIState) -> Unit {
    override fun invoke(applyNewState: PetroleumWorkViewModel.UIState) {
        applyNewState.unitPrice = value
    }
}
