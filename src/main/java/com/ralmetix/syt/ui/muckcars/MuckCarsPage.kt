/*
 * Builds the muck-cars home screen as a Compose page. It has a black title bar with a logo and two
 * action items, and a scrolling column with a user card and three two-button module groups. State
 * comes from the view model's uiState flow, which drives the loading dialog, the alert dialog and
 * the account name. Every module button first goes through judgeConfigAvailable and navigates only
 * from the lambda handed to it. The view model is initialized once outside edit mode, and the
 * config check also runs when the content first composes.
 */
package com.ralmetix.syt.ui.muckcars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ralmetix.syt.R
import com.ralmetix.syt.core.route.NavRoute
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.ui.common.dialog.AlertMessageDialog
import com.ralmetix.syt.ui.common.dialog.DefaultLoadingDialog
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.widget.CommonLogoTitleBar
import com.ralmetix.syt.ui.common.widget.CommonModuleGroupView
import com.ralmetix.syt.ui.common.widget.CommonUserInfoView
import com.ralmetix.syt.ui.common.widget.LaunchedOnceEffect
import com.ralmetix.syt.ui.common.widget.MenuActionItemView
import com.ralmetix.syt.uim.muckcars.MuckCarsViewModel
import com.ralmetix.syt.utils.view.getStatusBarMaxHeightDp
import com.ralmetix.syt.utils.view.imagePainter
import dagger.hilt.android.EntryPointAccessors

/**
 * Both parameters have defaults so the preview can call it with none; in the app the caller passes
 * the shared NavHostController so back navigation and the routes below act on the real back stack.
 */
@Composable
fun MuckCarsPage(
    controller: NavHostController = rememberNavController(),
    model: MuckCarsViewModel = hiltViewModel(),
) {
    // Page takes the header and the body as separate slots, and each slot reads LocalContext
    // itself because the click lambdas inside it need the context.
    Page(
        backgroundImagePainter = imagePainter(R.mipmap.bg_for_main),
        topBar = {
            /* header content */
            val context = LocalContext.current
            TitleBarView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(getStatusBarMaxHeightDp())
                    .background(Color.Black)
                    .statusBarsPadding(),
                onLogoClick = controller::popBackStack,
                onActionClick = {
                    when (it) {
                        // The index is the item's position in TitleBarView's menu list: 0 is the
                        // sync item and reloads the work config with true as the second argument,
                        // and any other index (here only 1, settings) opens the settings route.
                        0 -> model.getWorkConfigInfo(context, true)
                        else -> controller.navigate(
                            route = NavRoute.MuckCarsSettings.route
                        )
                    }
                }
            )
        },
        content = {
            /* page content */
            val context = LocalContext.current
            val uiState by model.uiState.collectAsState()

            if (!LocalView.current.isInEditMode) {
                // Skipped when the view is in edit mode, as in the design-time preview, so
                // initialization does not run there.
                LaunchedOnceEffect {
                    model.initialize()
                }
            }
            LaunchedEffect(Unit) {
                // Keyed on Unit, so this runs once when the content enters composition and not on
                // later recompositions; unlike the button handlers, it passes no callback.
                model.judgeConfigAvailable(context)
            }

            if (uiState.loadingDialogVisible) {
                // Shown while uiState reports loading; dismissing only asks the view model to hide
                // it, and the dialog leaves on the recomposition that follows the flag change.
                DefaultLoadingDialog(onDismissRequest = { model.dismissLoadingDialog() })
            }

            if (uiState.alertDialogVisible) {
                // The message, the button labels and the positive action all come from uiState, so
                // whichever code raised the alert decides what confirming does; the negative
                // button and an outside dismiss both only hide it.
                AlertMessageDialog(
                    messageText = uiState.alertMessageText,
                    btnPositiveText = uiState.alertDialogPositiveButtonText,
                    btnNegativeText = uiState.alertDialogNegativeButtonText,
                    onBtnPositiveClick = uiState.alertDialogPositionButtonClick,
                    onBtnNegativeClick = { model.dismissAlertDialog() },
                    onDismissRequest = { model.dismissAlertDialog() }
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = dimensionResource(R.dimen.dp_16)),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
            ) {
                // The 0.9f width fraction matches the module groups below, keeping the card and
                // the groups aligned.
                CommonUserInfoView(
                    modifier = Modifier
                        .fillMaxWidth(0.9f),
                    userAccount = uiState.accountName,
                    textColor = Color.White
                )

                // Each item map must hold a "text" String and an "img_id" drawable id under
                // exactly these keys.
                CommonModuleGroupView(
                    modifier = Modifier
                        .fillMaxWidth(0.9f),
                    firstItemInfo = mapOf(
                        "text" to "申请模式1",
                        "img_id" to R.mipmap.ic_for_muck_cars_imitate
                    ),
                    lastItemInfo = mapOf(
                        "text" to "查询记录",
                        "img_id" to R.mipmap.ic_for_common_module_query
                    ),
                    onFirstItemClick = {
                        model.judgeConfigAvailable(context) {
                            // This runs only if judgeConfigAvailable invokes the lambda, so a
                            // failed config check keeps the user on this page.
                            controller.navigate(NavRoute.MuckCarsWork.route)
                        }
                    },
                    onLastItemClick = {
                        model.judgeConfigAvailable(context) {
                            // The record list uses the same gating: it opens only through the
                            // config check callback.
                            controller.navigate(NavRoute.MuckCarsWorkRecord.route)
                        }
                    }
                )

                // The second group pairs a check-in flow with its own record list and uses the
                // same config gate as the first group.
                CommonModuleGroupView(
                    modifier = Modifier
                        .fillMaxWidth(0.9f),
                    firstItemInfo = mapOf(
                        "text" to "申请模式2",
                        "img_id" to R.mipmap.ic_for_muck_cars_record
                    ),
                    lastItemInfo = mapOf(
                        "text" to "查询记录",
                        "img_id" to R.mipmap.ic_for_common_module_query
                    ),
                    onFirstItemClick = {
                        model.judgeConfigAvailable(context) {
                            controller.navigate(NavRoute.MuckCarsCheckIn.route)
                        }
                    },
                    onLastItemClick = {
                        model.judgeConfigAvailable(context) {
                            controller.navigate(NavRoute.MuckCarsCheckInRecord.route)
                        }
                    }
                )

                // 申请加油
                CommonModuleGroupView(
                    modifier = Modifier
                        .fillMaxWidth(0.9f),
                    firstItemInfo = mapOf(
                        "text" to "申请加油",
                        "img_id" to R.mipmap.ic_for_petroleum_add_request
                    ),
                    lastItemInfo = mapOf(
                        "text" to "加油记录",
                        "img_id" to R.mipmap.ic_for_common_module_query
                    ),
                    onFirstItemClick = {
                        model.judgeConfigAvailable(context = context) {
                            // type = 2 is passed to the barcode route builder; the destination
                            // reading that route decides what the value selects.
                            controller.navigate(
                                route = NavRoute.PetroleumBarcode.buildRoute(
                                    type = 2
                                )
                            )
                        }
                    },
                    onLastItemClick = {
                        // 从UserGlobalConfig中获取项目ID
                        val userGlobalConfig =
                            EntryPointAccessors.fromApplication(
                                context,
                                UserGlobalConfig.EntryPointProvider::class.java
                            )
                                .provideUserGlobalConfig()

                        model.judgeConfigAvailable(context = context) {
                            // The global config object is fetched when the button is tapped, but
                            // userProjectionInfo is read here, at the moment the check's callback
                            // runs.
                            val projectInfo =
                                userGlobalConfig.userProjectionInfo
                            // cid and pid fill the two %s slots in order; if projectInfo or either
                            // id is null, %s formats it as the text null, so the query carries
                            // that word in place of an id.
                            val webpageUrl =
                                String.format(
                                    "http://portal.example/user/gaszc?cid=%s&pid=%s",
                                    projectInfo?.cid?.toString(),
                                    projectInfo?.pid?.toString()
                                )
                            // The complete url and the context are handed to
                            // NavRoute.WebPage.buildRoute, which produces the route string to
                            // navigate to.
                            controller.navigate(
                                route = NavRoute.WebPage.buildRoute(
                                    context = context,
                                    url = webpageUrl
                                )
                            )
                        }
                    }
                )

            }
        }
    )
}

/**
 * Shows the logo, which triggers onLogoClick, and one action item per menu entry, each reporting
 * its list index to onActionClick; tapping the settings item, for example, calls onActionClick(1).
 */
@Composable
private fun TitleBarView(
    modifier: Modifier = Modifier,
    onLogoClick: () -> Unit = {},
    onActionClick: (index: Int) -> Unit = {}
) {
    CommonLogoTitleBar(
        modifier = modifier,
        onLogoClick = onLogoClick
    ) {
        // The order of this list sets the indices MuckCarsPage switches on, so inserting or
        // reordering entries changes which action each button triggers.
        val actionMenuList = listOf(
            mapOf(
                "text" to "更新",
                "img_id" to R.mipmap.ic_for_common_action_menu_sync
            ),
            mapOf(
                "text" to "配置",
                "img_id" to R.mipmap.ic_for_common_action_menu_settings
            )
        )
        // Each item fills the bar height with a width of 0.6 times that height; the casts assume
        // every map holds an Int under "img_id" and a String under "text" and throw otherwise; the
        // click lambda is remembered per index and onActionClick so recompositions reuse the same
        // instance.
        actionMenuList.forEachIndexed { index, menu ->
            MenuActionItemView(
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.dp_12))
                    .fillMaxHeight()
                    .aspectRatio(0.6f),
                iconId = menu["img_id"] as Int,
                text = menu["text"] as String,
                onClick = remember(onActionClick, index) { { onActionClick(index) } }
            )
        }
    }
}

/**
 * Design-time preview at 360 by 640 dp in a Nexus 5 frame, calling MuckCarsPage with its default
 * controller and view model.
 */
@Preview(
    name = "MuckCarsPage",
    showBackground = true,
    widthDp = 360,
    heightDp = 640,
    device = Devices.NEXUS_5
)
@Composable
private fun PreviewContentView() =
    MuckCarsPage()
