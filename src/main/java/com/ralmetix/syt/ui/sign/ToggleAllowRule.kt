/*
 * State updater that flips allowRule in place, so each call reverses the previous value.
 */
package com.ralmetix.syt.ui.sign

import com.ralmetix.syt.uim.sign.LoginViewModel

private object ToggleAllowRule : (LoginViewModel.UIState) -> Unit {
    override fun invoke(currentState: LoginViewModel.UIState) {
        currentState.allowRule = !currentState.allowRule
    }
}
