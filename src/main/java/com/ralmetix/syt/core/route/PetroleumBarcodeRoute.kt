/*
 * Opens the petroleum barcode page, passing it an integer type read from the route arguments.
 */
package com.ralmetix.syt.core.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralmetix.syt.ui.petroleum.PetroleumBarcodePage

@Composable
internal fun AnimatedContentScope.PetroleumBarcodeRoute(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    // A missing "type" key gives 0, but a null arguments bundle passes null instead.
    PetroleumBarcodePage(backStackEntry.arguments?.getInt("type", 0), navController)
}
