/*
 * State mutator that sets accountName; it is applied with the state as receiver inside
 * applyNewState.
 */
package com.ralmetix.syt.ui.sign

import com.ralmetix.syt.uim.sign.RegisterViewModel

internal class SetAccountNameState(private val name: String) : Function1<RegisterViewModel.UIState, Unit> {
    override fun invoke(state: RegisterViewModel.UIState) {
        state.accountName = name
    }
}
