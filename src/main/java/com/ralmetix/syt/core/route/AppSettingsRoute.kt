/*
 * Maps the app settings navigation destination to its page, forwarding the nav controller while
 * the back stack entry stays unread.
 */
package com.ralmetix.syt.core.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralmetix.syt.ui.other.AppSettingsPage

@Composable
internal fun AnimatedContentScope.AppSettingsRoute(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) = AppSettingsPage(navController)
