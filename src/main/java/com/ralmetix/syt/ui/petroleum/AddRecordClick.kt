/*
 * Click callback that asks the view model to add a record and, only when that call returns true,
 * opens the record page for the stored work type.
 */
package com.ralmetix.syt.ui.petroleum

import android.content.Context
import androidx.navigation.NavHostController
import com.ralmetix.syt.data.extra.PetroleumWorkType
import com.ralmetix.syt.uim.pretroleum.PetroleumWorkViewModel

class AddRecordClick(
    private val viewModel: PetroleumWorkViewModel,
    private val localContext: Context,
    private val navController: NavHostController,
    private val type: PetroleumWorkType
) : Function0<Unit> {
    override fun invoke() {
        // A false result leaves the user on the current screen with no navigation.
        if (viewModel.addRecord(localContext)) {
            navigateToPetroleumWorkRecordPage(navController, type)
        }
    }
}
