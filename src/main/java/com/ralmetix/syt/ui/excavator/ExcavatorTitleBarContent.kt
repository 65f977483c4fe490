/*
 * Draws the black title bar of the excavator screen, sized by getStatusBarMaxHeightDp, and routes
 * its clicks: the logo pops the back stack, action 0 reloads the work config with a loading
 * indicator, and any other action opens the settings route.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import com.ralmetix.syt.core.route.NavRoute
import com.ralmetix.syt.uim.excavator.ExcavatorViewModel
import com.ralmetix.syt.utils.view.getStatusBarMaxHeightDp

/**
 * 挖机作业Compose界面--标题栏
 */
class ExcavatorTitleBarContent(
    private val navController: NavHostController,
    private val viewModel: ExcavatorViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The background comes before statusBarsPadding, so the black also fills the area behind
        // the status bar.
        TitleBarView(
            modifier = Modifier
                .fillMaxWidth()
                .height(getStatusBarMaxHeightDp())
                .background(Color.Black)
                .statusBarsPadding(),
            onLogoClick = { navController.popBackStack() },
            onActionClick = { index ->
                if (index == 0) {
                    viewModel.getWorkConfigInfo(showLoading = true)
                } else {
                    // Every index other than 0, including any unexpected value, lands here.
                    navController.navigate(NavRoute.ExcavatorSettings.route)
                }
            }
        )
    }
}
