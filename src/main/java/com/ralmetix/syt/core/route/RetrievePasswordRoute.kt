package com.ralmetix.syt.core.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralmetix.syt.ui.sign.RetrievePasswordPage

/**
 * Keeps the shared route signature; RetrievePasswordPage receives only navController from this route.
 */
@Composable
internal fun AnimatedContentScope.RetrievePasswordRoute(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) = RetrievePasswordPage(navController)
