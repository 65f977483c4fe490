package com.ralmetix.syt.ui.excavator

import androidx.navigation.NavHostController

import com.ralmetix.syt.core.route.NavRoute

private class NavigateToRecordAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Uses default navigation options, so each call adds a new back stack entry.
        navController.navigate(NavRoute.ExcavatorTimeWorkRecord.route)
    }
}
