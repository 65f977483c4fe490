/*
 * Writes the captured account name into the UIState it is given, changing that object in place.
 */
package com.ralmetix.syt.ui.sign

import com.ralmetix.syt.uim.sign.RegisterViewModel

/**
 * 注册页输入账号变更处理
 * @property accountName String
 * @constructor
 */
class RegisterPageAccountNameState(private val accountName: String) :
    (RegisterViewModel.UIState) -> Unit {
    override fun invoke(applyNewState: RegisterViewModel.UIState) {
        applyNewState.accountName = accountName
    }
}
