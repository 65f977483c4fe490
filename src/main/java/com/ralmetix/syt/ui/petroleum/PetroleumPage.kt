/*
 * Builds the fuel screen in Compose: a black title bar with two menu actions over a background
 * image, and a scrollable column of four module entries, with loading and alert dialogs drawn from
 * the view model's UI state. PetroleumPage owns all decisions, while TitleBar and ModuleListView
 * only report which index was tapped. Module taps go through judgeConfigAvailable with a callback,
 * and only inside that callback is the index turned into a work type and a route. The same check
 * also runs once, without a callback, when the page first enters composition.
 */
package com.ralmetix.syt.ui.petroleum

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ralmetix.syt.R
import com.ralmetix.syt.core.route.NavRoute
import com.ralmetix.syt.data.bean.IconTextInfo
import com.ralmetix.syt.data.extra.PetroleumWorkType
import com.ralmetix.syt.ui.common.dialog.AlertMessageDialog
import com.ralmetix.syt.ui.common.dialog.DefaultLoadingDialog
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.widget.CommonLogoTitleBar
import com.ralmetix.syt.ui.common.widget.CommonModuleGroupView
import com.ralmetix.syt.ui.common.widget.CommonUserInfoView
import com.ralmetix.syt.ui.common.widget.MenuActionItemView
import com.ralmetix.syt.uim.pretroleum.PetroleumViewModel
import com.ralmetix.syt.utils.view.getStatusBarMaxHeightDp
import com.ralmetix.syt.utils.view.imagePainter

@Composable
fun PetroleumPage(
    navController: NavHostController = rememberNavController(),
    viewModel: PetroleumViewModel = hiltViewModel(),
) = Page(
    backgroundImagePainter = imagePainter(R.mipmap.bg_for_main),
    topBar = {
        val context = LocalContext.current
        TitleBar(
            Modifier
                .fillMaxWidth()
                .height(getStatusBarMaxHeightDp())
                .background(Color.Black)
                .statusBarsPadding(),
            { navController.popBackStack() },
        ) { index ->
            when (index) {
                // Index 0 is the first entry built in TitleBar, the sync icon, and it reloads the
                // work config with true. Every other index, which in practice is 1 for the
                // settings icon, opens the settings route.
                0 -> viewModel.getWorkConfigInfo(context, true)
                else -> navController.navigate(NavRoute.PetroleumSettings.route)
            }
        }
    },
) {
    val context = LocalContext.current
    // collectAsState triggers recomposition whenever uiState emits, so each state.value read below
    // sees the latest snapshot.
    val state = viewModel.uiState.collectAsState()

    // The Unit key runs this effect once when the page enters composition, and recompositions do
    // not restart it.
    LaunchedEffect(Unit) {
        viewModel.judgeConfigAvailable(context)
    }

    // Dialog visibility lives in the view model state, so dismissing has to go back through the
    // view model to clear the flag.
    if (state.value.loadingDialogVisible) {
        DefaultLoadingDialog {
            viewModel.dismissLoadingDialog()
        }
    }
    if (state.value.alertDialogVisible) {
        // The positive click is passed straight from state and does not dismiss anything here,
        // while the negative button and a dismiss request both call dismissAlertDialog.
        AlertMessageDialog(
            state.value.alertMessageText,
            state.value.alertDialogPositiveButtonText,
            state.value.alertDialogNegativeButtonText,
            onBtnPositiveClick = state.value.alertDialogPositionButtonClick,
            onDismissRequest = { viewModel.dismissAlertDialog() },
            onBtnNegativeClick = {
                viewModel.dismissAlertDialog()
            },
        )
    }

    // Receives indices 0 to 3 from the two module groups and hands them to the mapping below.
    ModuleListView(
        Modifier
            .align(Alignment.TopCenter)
            .fillMaxWidth(0.9f),
        state.value.accountName,
    ) { index ->
        viewModel.judgeConfigAvailable(context) {
            // 0/1: add petroleum, 2/3: enter petroleum; even: work page, odd: record page
            val type = when (index) {
                // For example, index 3 yields EnterPetroleum here and then falls to the else
                // branch below, so the record route is built with that type.
                0, 1 -> PetroleumWorkType.AddPetroleum
                else -> PetroleumWorkType.EnterPetroleum
            }
            // This runs only if judgeConfigAvailable invokes the callback, so the view model
            // decides whether any navigation happens.
            navController.navigate(
                when (index) {
                    0, 2 -> NavRoute.PetroleumWork.buildRoute(type)
                    else -> NavRoute.PetroleumWorkRecord.buildRoute(type)
                }
            )
        }
    }
}

@Composable
private fun TitleBar(
    modifier: Modifier = Modifier,
    onLogoClick: () -> Unit,
    onMenuActionClick: (index: Int) -> Unit,
) {
    // The menu items go into the bar's trailing content slot, and onLogoClick is forwarded
    // unchanged, which PetroleumPage uses to pop the back stack.
    CommonLogoTitleBar(
        modifier = modifier,
        onLogoClick = onLogoClick
    ) {
        // The order of this list sets the index passed to onMenuActionClick, so reordering it
        // changes which branch of the when in PetroleumPage runs. Each click lambda is remembered
        // per callback and index, so it is rebuilt only when one of them changes.
        listOf(
            IconTextInfo(R.mipmap.ic_for_common_action_menu_sync, "更新"),
            IconTextInfo(R.mipmap.ic_for_common_action_menu_settings, "配置"),
        ).forEachIndexed { index, info ->
            MenuActionItemView(
                Modifier
                    .padding(end = dimensionResource(id = R.dimen.dp_12))
                    .fillMaxHeight()
                    .aspectRatio(0.6f),
                iconId = info.icon,
                text = info.text,
                onClick = remember(onMenuActionClick, index) {
                    { onMenuActionClick(index) }
                },
            )
        }
    }
}

/**
 * Lays the items out top to bottom with 16 dp spacing and vertical padding, and scrolls when they
 * exceed the available height.
 */
@Composable
private fun ModuleListView(
    modifier: Modifier = Modifier,
    userAccountName: String?,
    onItemClick: (index: Int) -> Unit,
) = Column(
    modifier = modifier
        .verticalScroll(rememberScrollState())
        .padding(vertical = dimensionResource(id = R.dimen.dp_16)),
    verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp_16)),
    horizontalAlignment = Alignment.Start,
) {
    CommonUserInfoView(
        modifier = Modifier.fillMaxWidth(0.9f),
        userAccount = userAccountName,
        textColor = Color.White
    )
    // The first group reports indices 0 and 1. Its lambdas are remembered with onItemClick as the
    // key, so they are rebuilt only when the callback changes.
    CommonModuleGroupView(
        modifier = Modifier.fillMaxWidth(),
        firstItemInfo = mapOf(
            "text" to "加油",
            "img_id" to R.mipmap.ic_for_petroleum_add,
        ),
        lastItemInfo = mapOf(
            "text" to "加油记录",
            "img_id" to R.mipmap.ic_for_petroleum_record,
        ),
        onFirstItemClick = remember(onItemClick) { { onItemClick(0) } },
        onLastItemClick = remember(onItemClick) { { onItemClick(1) } },
    )
    // The second group reports indices 2 and 3, which PetroleumPage maps to EnterPetroleum.
    CommonModuleGroupView(
        modifier = Modifier.fillMaxWidth(),
        firstItemInfo = mapOf(
            "text" to "进油",
            "img_id" to R.mipmap.ic_for_petroleum_enter,
        ),
        lastItemInfo = mapOf(
            "text" to "进油记录",
            "img_id" to R.mipmap.ic_for_petroleum_record,
        ),
        onFirstItemClick = remember(onItemClick) { { onItemClick(2) } },
        onLastItemClick = remember(onItemClick) { { onItemClick(3) } },
    )
}

/**
 * The preview relies on the defaults, rememberNavController and hiltViewModel, to supply the
 * page's parameters.
 */
@Preview
@Composable
private fun PreviewContentView(
) = PetroleumPage(
)
