/*
 * Shows a list of projects that the user picks one from, then hands the pick back to the screen
 * that opened it. The page asks the injected view model for the list and renders whichever of
 * loading, error or content its page state selects. Tapping a row asks the view model to set that
 * project as current on a callback. Only on success is the project recorded locally, written into
 * the previous back-stack entry's saved state and the page popped. The title bar's search icon and
 * every row guard against rapid repeated taps with their own remembered timestamp.
 */
package com.ralmetix.syt.ui.other

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.ralmetix.syt.R
import com.ralmetix.syt.core.route.NavRoute
import com.ralmetix.syt.ui.common.dialog.DefaultLoadingDialog
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.CommonTitleBar
import com.ralmetix.syt.ui.common.widget.DefaultLoadErrorView
import com.ralmetix.syt.ui.common.widget.LaunchedOnceEffect
import com.ralmetix.syt.ui.common.widget.LoaderContainer
import com.ralmetix.syt.uim.other.ProjectChooseViewModel
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter
import com.ralmetix.syt.utils.view.statusBarMaxHeightDp
import com.zenvotec.framework.utils.app.HiLogger

/**
 * Both parameters have defaults, so callers inside a nav graph can omit them and get a fresh
 * controller and a Hilt-scoped view model.
 */
@Composable
fun ProjectionChoosePage(
    controller: NavHostController = rememberNavController(),
    model: ProjectChooseViewModel = hiltViewModel(),
) {
    // The context is read once here and passed to every view model call and to the web route
    // builder.
    val context = LocalContext.current

    // The title bar's back action pops this page, and its search action navigates to a web page
    // route built from a fixed address.
    Page(
        scaffoldBackgroundColor = ShunYunTongTheme.getPageBackgroundColor(ShunYunTongTheme.colors),
        topBar = {
            TitleBar(
                onNavigationBack = {
                    controller.popBackStack()
                },
                onSearchClick = {
                    controller.navigate(NavRoute.WebPage.buildRoute(context, "http://app.example/user/search"))
                }
            )
        }
    ){
        // Everything below recomposes from this single state snapshot: dialog flag, page state,
        // list and current selection.
        val uiState by model.uiState.collectAsState()

        // The reload button in the error view calls the same loader, so a failed first load can be
        // retried without leaving the page.
        LaunchedOnceEffect {
            model.getProjectionList(context)
        }

        // The dialog stays up while the view model keeps this flag set; dismissing it only clears
        // the flag through the view model and does not cancel the work.
        if (uiState.loadingDialogVisible){
            DefaultLoadingDialog(message = "设置中...", onDismissRequest = model::dismissLoadingDialog)
        }

        // The container picks error view or list from pageState, so the list is only built for the
        // state that selects content.
        LoaderContainer(
            modifier = Modifier.fillMaxSize(),
            state = uiState.pageState,
            errorContent = {
                DefaultLoadErrorView(
                    modifier = Modifier.fillMaxSize(),
                    onReloadClick = {
                        model.getProjectionList(context)
                    }
                )
            },
            content = {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6))
                )
                {
                    val projectionList = uiState.projectionList
                    // Rows are indexed by position, and the list is read again on each
                    // recomposition, so a replaced list redraws every row.
                    items(count = projectionList.size){
                        val projectionInfo = projectionList.get(it)

                        // A row counts as selected when its id equals the id of the view model's
                        // current selection; with no selection the comparison uses a null id.
                        ProjectItemView(modifier = Modifier.fillMaxWidth(),
                            projectName = projectionInfo.name,
                            companyName = projectionInfo.company,
                            isSelected = uiState.selectedProjection?.id == projectionInfo.id,
                            onClick = {
                                model.setCurrentProjection(context, projectionInfo.id){
                                    // The boolean reports whether setting the project succeeded;
                                    // on false the page stays open and nothing is handed back.
                                    if (it){
                                        model.setCurrentProjection(projectionInfo)
                                        // This must run before popBackStack, because the previous
                                        // entry is the caller only while this page is still on
                                        // top; the caller reads the object under the key
                                        // "projectionInfo".
                                        controller.previousBackStackEntry?.savedStateHandle?.set("projectionInfo", projectionInfo)
                                        controller.popBackStack()
                                    }
                                }
                            }
                        )
                    }
                }
            }
        )
    }
}

/**
 * Wraps the shared title bar with a fixed title and a single search action.
 */
@Composable
private fun TitleBar(
    modifier: Modifier = Modifier,
    onNavigationBack: () -> Unit,
    onSearchClick: () -> Unit
) {
    // The bar's height is statusBarMaxHeightDp and statusBarsPadding insets the content inside it,
    // so the coloured background runs behind the status bar.
    CommonTitleBar(
        modifier = modifier
            .fillMaxWidth()
            .height(statusBarMaxHeightDp)
            .background(ShunYunTongTheme.colors.primary)
            .statusBarsPadding(),
        title = "我的项目",
        onNavigationBack = onNavigationBack,
        actionMenuContent = {
            var lastClickTime by remember { mutableStateOf(0L) }
            val safeTime = 1200
            Image(
                painter = imagePainter(R.drawable.ic_common_action_menu_search),
                contentDescription = null,
                Modifier
                    .padding(end = dimensionResource(R.dimen.dp_8))
                    .size(dimensionResource(R.dimen.dp_28))
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = remember {
                            // Remembered so the ripple's interaction source survives recomposition
                            // instead of being recreated on every frame.
                            MutableInteractionSource()
                        },
                        indication = ripple(bounded = true),
                        onClick = {
                            // Ignore clicks that come within safeTime ms of the previous one
                            val currentTime = System.currentTimeMillis()
                            if ((currentTime - safeTime)  >= lastClickTime){
                                // The timestamp moves only on accepted taps, so the 1200 ms window
                                // counts from the last accepted tap: taps at t, t+1000 and t+2000
                                // run, drop and run, since 2000 - 1200 is at least 0.
                                lastClickTime = currentTime
                                onSearchClick()
                            }
                            else{
                                // A dropped tap is only logged; the caller's callback is not
                                // invoked.
                                HiLogger.singleton().info("您重复点击啦！")
                            }
                        }
                    )
            )
        }
    )
}

/**
 * Draws one project row with name, company and a checkbox icon, and forwards debounced taps to
 * onClick.
 */
@Composable
private fun ProjectItemView(
    modifier: Modifier = Modifier,
    projectName: String?,
    companyName: String?,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Each row remembers its own timestamp, so fast taps on two different rows both go through;
    // only repeats on the same row are dropped.
    var lastClickTime by remember { mutableStateOf(0L) }
    val safeTime = 1200
    ConstraintLayout(
        modifier = modifier
            .then(other = Modifier
                .background(Color.White)
                .clickable(
                    interactionSource = remember {
                        // Kept across recompositions so the row's ripple is tied to one stable
                        // interaction source.
                        MutableInteractionSource()
                    },
                    indication = ripple(bounded = true),
                    onClick = {
                        // Ignore clicks that come within safeTime ms of the previous one
                        val currentTime = System.currentTimeMillis()
                        if ((currentTime - safeTime) >= lastClickTime){
                            // Starting from 0, the first tap always passes, because the current
                            // epoch time minus 1200 far exceeds zero.
                            lastClickTime = currentTime
                            onClick()
                        }
                        else{
                            // Dropped taps never reach onClick, so the view model sees at most one
                            // set request per row per 1200 ms.
                            HiLogger.singleton().info("您重复点击啦！")
                        }
                    }
                )
            )
            .padding(dimensionResource(R.dimen.dp_12))
    ) {
        // The same 8 dp spacing separates both texts from the checkbox and the company line from
        // the name.
        val dp8 = dimensionResource(R.dimen.dp_8)
        // Both text lines end at the checkbox's start, so the checkbox's width decides how much
        // room the text gets.
        val (pNameTv, pCompanyTv, chooseCb) = createRefs()

        // A null name renders as an empty line, which keeps the row height and the company line's
        // position the same.
        Text(
            text = projectName ?: "",
            modifier = Modifier.constrainAs(pNameTv) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(chooseCb.start, dp8)
                // fillToConstraints stretches the text between its start and end links, so a long
                // name is cut with an ellipsis rather than running under the checkbox.
                width = Dimension.fillToConstraints
            },
            style = TextStyle(
                color = ShunYunTongTheme.getTextPrimaryColor(ShunYunTongTheme.colors),
                fontSize = fontDimensionResource(R.dimen.sp_15),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Text(
            text = companyName ?: "",
            modifier = Modifier.constrainAs(pCompanyTv) {
                // The company line hangs 8 dp under the name, so the row's height is set by the
                // two stacked texts plus the 12 dp padding.
                top.linkTo(pNameTv.bottom, dp8)
                start.linkTo(parent.start)
                end.linkTo(chooseCb.start, dp8)
                width = Dimension.fillToConstraints
            },
            style = TextStyle(
                color = ShunYunTongTheme.getTextPrimaryColor(ShunYunTongTheme.colors),
                fontSize = fontDimensionResource(R.dimen.sp_12),
                textAlign = TextAlign.Start
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The tint is applied only when selected, so the unchecked icon keeps its drawable's own
        // colours.
        Image(
            painter = imagePainter(
                if (isSelected) R.drawable.ic_common_checkbox_checked
                else R.drawable.ic_common_checkbox_uncheck
            ),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(chooseCb){
                    // Centered on the whole row, the checkbox stays level with the midpoint
                    // between the two text lines.
                    centerVerticallyTo(parent)
                    end.linkTo(parent.end)
                }
                .size(dimensionResource(R.dimen.dp_22)),
            colorFilter = if (isSelected) ColorFilter.tint(ShunYunTongTheme.colors.primary) else null
        )

    }
}
