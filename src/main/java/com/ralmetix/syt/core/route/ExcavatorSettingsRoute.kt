package com.ralmetix.syt.core.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralmetix.syt.ui.excavator.ExcavatorSettingsPage

/**
 * Keeps the shared route signature; ExcavatorSettingsPage receives only navController from this route.
 */
@Composable
internal fun AnimatedContentScope.ExcavatorSettingsRoute(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) = ExcavatorSettingsPage(navController)
