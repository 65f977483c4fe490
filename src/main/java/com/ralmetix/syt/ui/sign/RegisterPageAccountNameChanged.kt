/*
 * Passes each new account text to the view model as a state update built by
 * RegisterPageAccountNameState.
 */
package com.ralmetix.syt.ui.sign

import com.ralmetix.syt.uim.sign.RegisterViewModel

/**
 * 注册页输入账号变更子处理程序
 * @property viewModel RegisterViewModel
 * @constructor
 */
class RegisterPageAccountNameChanged(private val viewModel: RegisterViewModel) :
    (String) -> Unit {
    override fun invoke(accountName: String) {
        // The first two arguments are fixed, so only the account name changes from call to call.
        viewModel.applyNewState(false, 0L, RegisterPageAccountNameState(accountName = accountName))
    }
}
