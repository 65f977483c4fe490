/*
 * Text-change handler that writes each new account name into the register view model's state
 * through applyNewState.
 */
package com.ralmetix.syt.ui.sign

import com.ralmetix.syt.uim.sign.RegisterViewModel

private class AccountNameChangeHandler(
    private val viewModel: RegisterViewModel
) : Function1<String, Unit> {

    override fun invoke(accountName: String) {
        viewModel.applyNewState { SetAccountNameState(accountName)(this) }
    }
}
