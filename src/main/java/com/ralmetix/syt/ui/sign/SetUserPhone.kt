/*
 * State updater that writes the captured phone into the login UI state it receives.
 */
package com.ralmetix.syt.ui.sign

import com.ralmetix.syt.uim.sign.LoginViewModel

private class SetUserPhone(
    private val value: String
) : (LoginViewModel.UIState) -> Unit {
    override fun invoke(currentState: LoginViewModel.UIState) {
        currentState.userPhone = value
    }
}
