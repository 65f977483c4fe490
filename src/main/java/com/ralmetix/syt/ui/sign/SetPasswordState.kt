/*
 * State mutator that overwrites the password field of the register UI state.
 */
package com.ralmetix.syt.ui.sign

import com.ralmetix.syt.uim.sign.RegisterViewModel

private class SetPasswordState(private val password: String) : Function1<RegisterViewModel.UIState, Unit> {
    override fun invoke(state: RegisterViewModel.UIState) {
        state.password = password
    }
}
