package com.ralmetix.syt.core.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralmetix.syt.ui.other.AboutUsPage

/**
 * Keeps the shared route signature; AboutUsPage receives only navController from this route.
 */
@Composable
internal fun AnimatedContentScope.AboutUsRoute(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) = AboutUsPage(navController)
