/*
 * Action that navigates to the excavator times work record destination, using the route string
 * that NavRoute provides.
 */
package com.ralmetix.syt.ui.excavator

import androidx.navigation.NavHostController
import com.ralmetix.syt.core.route.NavRoute

internal class NavigateToTimesWorkRecordAction(
    private val navController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(NavRoute.ExcavatorTimesWorkRecord.route)
    }
}
