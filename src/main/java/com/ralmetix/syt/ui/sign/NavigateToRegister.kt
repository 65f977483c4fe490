/*
 * Callback that opens the register screen, with the route built by NavRoute.Register from the
 * phone.
 */
package com.ralmetix.syt.ui.sign

import androidx.navigation.NavHostController

import com.ralmetix.syt.core.route.NavRoute

private class NavigateToRegister(
    private val navController: NavHostController
) : (String?) -> Unit {
    override fun invoke(phone: String?) {
        // A null phone is passed to buildRoute unchanged.
        navController.navigate(NavRoute.Register.buildRoute(phone))
    }
}
