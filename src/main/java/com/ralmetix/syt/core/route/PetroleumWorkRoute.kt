/*
 * Shows the petroleum work page for a work type resolved from the integer "type" argument on the
 * back stack entry.
 */
package com.ralmetix.syt.core.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralmetix.syt.data.extra.PetroleumWorkType
import com.ralmetix.syt.ui.petroleum.PetroleumWorkPage

@Composable
internal fun AnimatedContentScope.PetroleumWorkRoute(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    // getInt with no default gives 0 for a missing key, and that 0 is converted like any other
    // value; AddPetroleum is the fallback when the arguments bundle is null.
    val type =
        backStackEntry.arguments?.getInt("type")?.let { with(PetroleumWorkType) { it.toPetroleumOperateType() } }
            ?: PetroleumWorkType.AddPetroleum
    PetroleumWorkPage(type, navController)
}
