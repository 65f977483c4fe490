/*
 * Starts registration and hands the view model a Home-navigation callback instead of navigating
 * here, so navigation happens only if register runs it.
 */
package com.ralmetix.syt.ui.sign

import android.content.Context

import androidx.navigation.NavHostController

import com.ralmetix.syt.uim.sign.RegisterViewModel

private class RegisterThenNavigateHome(
    private val viewModel: RegisterViewModel,
    private val context: Context,
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        viewModel.register(context, NavigateHomeAction(navController))
    }
}
