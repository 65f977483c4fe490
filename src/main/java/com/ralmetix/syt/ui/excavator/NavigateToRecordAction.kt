package com.ralmetix.syt.ui.excavator

import androidx.navigation.NavHostController

import com.ralmetix.syt.core.route.NavRoute

class NavigateToRecordAction(private val navController: NavHostController) : () -> Unit {
    /**
     * Each call pushes another record destination onto the back stack.
     */
    override fun invoke() {
        //导航到挖机记录页面
        navController.navigate(NavRoute.ExcavatorReportRecord.route)
    }
}

/**
 * The timed-work page's "查看": opens the timed-work record list instead of the report records.
 */
internal class NavigateToTimeWorkRecordAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Uses default navigation options, so each call adds a new back stack entry.
        navController.navigate(NavRoute.ExcavatorTimeWorkRecord.route)
    }
}
