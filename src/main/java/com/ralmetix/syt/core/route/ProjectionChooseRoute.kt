package com.ralmetix.syt.core.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralmetix.syt.ui.other.ProjectionChoosePage

/**
 * Keeps the shared route signature; ProjectionChoosePage receives only navController from this route.
 */
@Composable
internal fun AnimatedContentScope.ProjectionChooseRoute(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) = ProjectionChoosePage(navController)
