/*
 * Callback that opens the home route, with HomeNavOptions dropping login from the back stack.
 */
package com.ralmetix.syt.ui.sign

import androidx.navigation.NavHostController

import com.ralmetix.syt.core.route.NavRoute

private class NavigateToHome(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(NavRoute.Home.route, HomeNavOptions)
    }
}
