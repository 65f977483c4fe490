/*
 * Handler that pushes the NavRoute.MuckCarsWorkRecord destination onto the navigation stack,
 * leaving the current screen below it.
 */
package com.ralmetix.syt.ui.muckcars

import androidx.navigation.NavHostController

import com.ralmetix.syt.core.route.NavRoute

private class NavigateToRecord(private val navCtr: NavHostController) : () -> Unit {
    override fun invoke() {
        navCtr.navigate(NavRoute.MuckCarsWorkRecord.route)
    }
}
