/*
 * Shows the muck cars work record page for this destination, forwarding the nav controller;
 * nothing is read from the back stack entry.
 */
package com.ralmetix.syt.core.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralmetix.syt.ui.muckcars.MuckCarsWorkRecordPage

@Composable
internal fun AnimatedContentScope.MuckCarsWorkRecordRoute(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) = MuckCarsWorkRecordPage(navController)
