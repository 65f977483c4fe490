/*
 * Callback that adds an excavator record and navigates to the excavator record route only when the
 * view model returns true; on false the current page stays.
 */
package com.ralmetix.syt.ui.excavator

import android.content.Context

import androidx.navigation.NavHostController

import com.ralmetix.syt.core.route.NavRoute
import com.ralmetix.syt.uim.excavator.ExcavatorReportViewModel

class AddRecordAndNavigateAction(
    private val viewModel: ExcavatorReportViewModel,
    private val context: Context,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        //添加挖机记录并导航到挖机记录页面
        if(viewModel.addExcavatorRecord(context)) navController.navigate(NavRoute.ExcavatorReportRecord.route)
    }
}
