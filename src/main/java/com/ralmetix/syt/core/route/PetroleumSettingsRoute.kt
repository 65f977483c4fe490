/*
 * Binds the petroleum settings destination to its page, forwarding the nav controller while
 * leaving the back stack entry and its arguments unread.
 */
package com.ralmetix.syt.core.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralmetix.syt.ui.petroleum.PetroleumSettingsPage

@Composable
internal fun AnimatedContentScope.PetroleumSettingsRoute(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) = PetroleumSettingsPage(navController)
