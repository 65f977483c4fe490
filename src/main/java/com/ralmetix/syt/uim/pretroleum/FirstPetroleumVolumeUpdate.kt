/*
 * Callable that writes its captured string into a UI state's firstPetroleumVolume field when
 * invoked.
 */
package com.ralmetix.syt.uim.pretroleum

class FirstPetroleumVolumeUpdate(private val value: String) : (PetroleumWorkViewModel.UIState) -> Unit {
    override fun invoke(applyNewState: PetroleumWorkViewModel.UIState) {
        applyNewState.firstPetroleumVolume = value
    }
}
