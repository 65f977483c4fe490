/*
 * Handles the privacy policy result: acceptance is stored in the view model, and any other result
 * exits the application.
 */
package com.ralmetix.syt.ui.sign

import com.ralmetix.syt.core.app.ShunYunTongApplication
import com.ralmetix.syt.uim.sign.LoginViewModel

private class PrivacyPolicyResultHandler(
    private val viewModel: LoginViewModel
) : (Boolean?) -> Unit {
    override fun invoke(accepted: Boolean?) {
        // Null is treated the same as false and leads to exit.
        if (accepted == true) {
            viewModel.setGrantedPrivacyPolicy(true)
        } else {
            ShunYunTongApplication.exitApplication()
        }
    }
}
