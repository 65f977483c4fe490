/*
 * Routes the petroleum destination to the petroleum page, forwarding the nav controller and
 * reading no arguments from the back stack entry.
 */
package com.ralmetix.syt.core.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralmetix.syt.ui.petroleum.PetroleumPage

@Composable
internal fun AnimatedContentScope.PetroleumRoute(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) = PetroleumPage(navController)
