/*
 * Holds a web screen's state, a nullable URL that starts null, through BaseViewModel's
 * initial-state and produce-state hooks.
 */
package com.ralmetix.syt.uim.common

import com.ralmetix.syt.uim.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WebViewModel @Inject constructor() :
    BaseViewModel<WebViewModel.UIState>() {

    data class UIState(
        var webUrl: String? = null
    ) : BaseViewModel.UIState

    override fun initialState(): UIState = UIState()

    /**
     * Returns a shallow copy, so the URL carries over unchanged.
     */
    override fun produceNewState(state: WebViewModel.UIState): WebViewModel.UIState =
        state.copy()

}
