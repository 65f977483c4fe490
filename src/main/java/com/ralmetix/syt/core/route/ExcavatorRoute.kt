package com.ralmetix.syt.core.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralmetix.syt.ui.excavator.ExcavatorPage

/**
 * Keeps the shared route signature; ExcavatorPage receives only navController from this route.
 */
@Composable
internal fun AnimatedContentScope.ExcavatorRoute(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) = ExcavatorPage(navController)
