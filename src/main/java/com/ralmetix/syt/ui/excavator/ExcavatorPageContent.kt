/*
 * Builds the scrollable content area of the excavator work screen as a composable that takes a
 * BoxScope, reading all values from the uiState it was built with. A centered column stacks the
 * user info, the land-mass selector and the module list, each 90% of the width. A click on the
 * land mass either asks the view model to load the work config, if no land-mass list is loaded
 * yet, or opens the bottom sheet through the passed coroutine scope. Module clicks hand the index,
 * context and nav controller to the view model.
 */
package com.ralmetix.syt.ui.excavator

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.NavHostController
import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.widget.CommonUserInfoView
import com.ralmetix.syt.uim.excavator.ExcavatorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 挖机作业Compose界面--内容区
 */
class ExcavatorPageContent(
    private val uiState: State<ExcavatorViewModel.UIState>,
    private val viewModel: ExcavatorViewModel,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val localContext: Context,
    private val navController: NavHostController
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // The padding comes after verticalScroll, so it sits inside the scrolled content and
        // scrolls away with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(vertical = dimensionResource(R.dimen.dp_16)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CommonUserInfoView(
                modifier = Modifier
                    .fillMaxWidth(0.9F),
                userAccount = uiState.value.accountName,
                Color.White
            )

            //地块选择
            LandMassInfoView(
                modifier = Modifier
                    .fillMaxWidth(0.9F)
                    .height(dimensionResource(R.dimen.dp_58)),
                landMassName = uiState.value.currentLandMass,
                onClick = {
                    val landMassInfos = uiState.value.configInfo?.landMassInfos
                    if (landMassInfos.isNullOrEmpty()) {
                        // A null list and an empty list both end here, so the config is fetched
                        // again with a loading indicator instead of opening an empty sheet.
                        viewModel.getWorkConfigInfo(
                            showLoading = true
                        )
                    } else {
                        // show() suspends until the sheet animation ends, so it is launched on the
                        // given scope rather than run in the click handler.
                        coroutineScope.launch {
                            bottomSheetState.show()
                        }
                    }
                }
            )

            // The raw index goes to the view model, which decides which module it stands for.
            ModuleListView(
                modifier = Modifier
                    .fillMaxWidth(0.9F),
                onItemClick = { index: Int ->
                    viewModel.onModuleClick(
                        localContext,
                        index,
                        navController
                    )
                })
        }
    }
}
