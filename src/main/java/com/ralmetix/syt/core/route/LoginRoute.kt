/*
 * Renders the login page for its navigation destination, handing over the nav controller and
 * reading nothing from the back stack entry.
 */
package com.ralmetix.syt.core.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralmetix.syt.ui.sign.LoginPage

@Composable
internal fun AnimatedContentScope.LoginRoute(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) = LoginPage(navController)
