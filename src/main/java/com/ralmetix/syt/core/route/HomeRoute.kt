package com.ralmetix.syt.core.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralmetix.syt.data.bean.ProjectionInfo
import com.ralmetix.syt.ui.main.HomePage
import com.ralmetix.syt.uim.main.HomeViewModel

/**
 * The project picked on the choose-project page comes back in this entry's savedStateHandle under
 * "projectionInfo"; it is taken once and shown on Home.
 */
@Composable
internal fun AnimatedContentScope.HomeRoute(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    val viewModel: HomeViewModel = hiltViewModel()
    LaunchedEffect(Unit) {
        backStackEntry.savedStateHandle.remove<ProjectionInfo>(NavRoute.ArgNameOfProjectionInfo)?.let {
            viewModel.applyNewState { projectionInfo = it }
        }
    }
    HomePage(viewModel, navController)
}
