/*
 * Navigates to the Home route, with NavigateHomeOptions clearing the sign-in entries off the back
 * stack.
 */
package com.ralmetix.syt.ui.sign

import androidx.navigation.NavHostController

import com.ralmetix.syt.core.route.NavRoute

internal class NavigateHomeAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(
            route = NavRoute.Home.route,
            builder = NavigateHomeOptions
        )
    }
}
