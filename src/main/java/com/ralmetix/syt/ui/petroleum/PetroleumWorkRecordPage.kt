/*
 * Shows the records for one petroleum work type on three swipeable pages (all, upload succeeded,
 * upload failed) under a tab header that shows counts. Each page gets its own paging view model,
 * keyed by its upload state, and passes it the type and state. Each page reports its statistics
 * back up, so the header shows the counts from whichever page reported last. Clicking an image in
 * a row hands a lambda that yields the start index and image paths to the page view model; its UI
 * state then shows a full-screen preview and hides the add button. The add button opens the work
 * entry page in place of this record page.
 */
package com.ralmetix.syt.ui.petroleum

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.ralmetix.syt.R
import com.ralmetix.syt.core.route.NavRoute
import com.ralmetix.syt.core.route.getPreviousRoute
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.PetroleumWorkType
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.CommonRecordTabHeader
import com.ralmetix.syt.ui.common.widget.CommonRefreshListView
import com.ralmetix.syt.ui.common.widget.CommonTitleBar
import com.ralmetix.syt.ui.common.widget.DefaultLoadEmptyView
import com.ralmetix.syt.ui.common.widget.ImagePreviewOverlay
import com.ralmetix.syt.ui.petroleum.widget.PetroleumWorkRecordItemView
import com.ralmetix.syt.uim.pretroleum.PetroleumWorkRecordPagerViewModel
import com.ralmetix.syt.uim.pretroleum.PetroleumWorkRecordViewModel
import com.ralmetix.syt.utils.view.disabledClick
import com.ralmetix.syt.utils.view.getStatusBarMaxHeightDp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * [type] 可选值参照 [PetroleumWorkType]，记录当前页面要发起的作业类型
 */
@Composable
fun PetroleumWorkRecordPage(
    type: PetroleumWorkType = PetroleumWorkType.AddPetroleum,
    controller: NavHostController = rememberNavController(),
    model: PetroleumWorkRecordViewModel = hiltViewModel()
) {
    // isImgPreviewVisible and onProvideImageParams in this state control both the add button and
    // the preview overlay at the bottom of this function.
    val uiState by model.uiState.collectAsState()
    Page(
        topBar = {
            CommonTitleBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(getStatusBarMaxHeightDp())
                    .background(ShunYunTongTheme.colors.primary)
                    .statusBarsPadding(),
                title = "${type.description}记录",
                onNavigationBack = { controller.popBackStack() }
            )
        },
        floatingActionButton = {
            // 浮动的添加按钮，图片预览时隐藏
            androidx.compose.animation.AnimatedVisibility(
                visible = !uiState.isImgPreviewVisible,
                enter = scaleIn(),
                exit = scaleOut()
            ) {
                // Navigation goes through navigateToPetroleumWorkPage at the end of this file,
                // which also removes this record page from the back stack.
                SmallFloatingActionButton(
                    onClick = { controller.navigateToPetroleumWorkPage(type) },
                    shape = CircleShape,
                    containerColor = ShunYunTongTheme.colors.primary,
                    contentColor = Color.White,
                    content = {
                        Icon(Icons.Default.Add, contentDescription = null)
                    }
                )
            }
        }
    ) {
        // This value sets the header height and also the pager's top padding, so the pager starts
        // just below the header.
        val onePxToDp = dimensionResource(R.dimen.dp_40)
        val scope = rememberCoroutineScope()
        // The page count of three matches the three upload states chosen for each page below.
        val pagerState = rememberPagerState { 3 }
        // Starts as null, so the header shows 0 for every count until a page reports its
        // statistics.
        var uploadStatisticsInfo: UploadStatisticsInfo? by remember { mutableStateOf(null) }

        // Counts are converted with toInt, and a missing count shows as 0. The selected tab
        // follows the pager's current page, and clicking a tab scrolls the pager to that page with
        // animation.
        CommonRecordTabHeader(
            modifier = Modifier
                .fillMaxWidth()
                .height(onePxToDp),
            selectedTabIndex = pagerState.currentPage,
            allCount = uploadStatisticsInfo?.totalCount?.toInt() ?: 0,
            successUploadCount = uploadStatisticsInfo?.uploadSuccessCount?.toInt() ?: 0,
            failedUploadCount = uploadStatisticsInfo?.uploadNotUploadCount?.toInt() ?: 0,
            onTabClick = { index -> scope.launch { pagerState.animateScrollToPage(index) } }
        )
        // With beyondViewportPageCount at 0, the pages next to the current one are not composed
        // ahead of time, so a page's effects start only when it scrolls into view.
        HorizontalPager(
            modifier = Modifier
                .padding(top = onePxToDp)
                .fillMaxSize(),
            state = pagerState,
            contentPadding = PaddingValues(0.dp),
            pageSize = PageSize.Fill,
            beyondViewportPageCount = 0,
            pageSpacing = 0.dp,
            userScrollEnabled = true,
            reverseLayout = false
        ) { page ->
            // 第 0 页为全部，第 1 页为上传成功，其余为上传失败
            val state = when (page) {
                // Null means no upload filter; the page's view model key then becomes "all".
                0 -> null
                1 -> DataUploadState.Success
                else -> DataUploadState.Error
            }
            RecordItemPage(
                type = type,
                state = state,
                onNotifyStatisticsInfo = {
                    uploadStatisticsInfo = it
                },
                onProvideImagePreviewParams = {
                    model.showImagePreviewOverlay(it)
                }
            )
        }
    }
    // This overlay is drawn after Page, so it covers the whole screen. It is shown only when the
    // preview flag and the params lambda are both set.
    AnimatedVisibility(
        visible = uiState.isImgPreviewVisible && uiState.onProvideImageParams != null,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The stored lambda runs on each recomposition of this block. Its pair holds the start
        // index and the paths to show.
        uiState.onProvideImageParams
            ?.invoke()
            ?.let { currIndexAndImagePaths ->
                ImagePreviewOverlay(
                    modifier = Modifier
                        .fillMaxSize()
                        .disabledClick()
                        .background(Color.Black),
                    currIndexAndImagePaths.first,
                    imgPaths = currIndexAndImagePaths.second.filterNotNull(),
                    onCloseClick = { model.dismissImagePreviewOverlay() }
                )
            }

    }

}

/**
 * Each pager page gets its own view model because the key is the state name, or "all" for null.
 * Without the key, all three pages would share one view model and one pager.
 */
@Composable
private fun RecordItemPage(
    type: PetroleumWorkType,
    state: DataUploadState? = null,
    onNotifyStatisticsInfo: (uploadStatisticsInfo: UploadStatisticsInfo?) -> Unit,
    onProvideImagePreviewParams: (getImageParams: () -> Pair<Int, List<String>>) -> Unit,
    model: PetroleumWorkRecordPagerViewModel = hiltViewModel(key = state?.name ?: "all") // 通过key做区分
) {
    val margin = dimensionResource(id = R.dimen.dp_8)
    // Skeleton rows show for one second after this page enters composition, whether or not data
    // has already arrived.
    var isSkeletonVisible by rememberSaveable { mutableStateOf(true) }

    LaunchedEffect(Unit) {
        delay(1000)
        isSkeletonVisible = false
    }
    val uiState by model.uiState.collectAsState()
    // Reading items[position] below also tells Paging which items have been reached, so the next
    // page loads while scrolling.
    val items = model.recordPager.collectAsLazyPagingItems()

    // The type and state reach the view model here. State is fixed for each pager page, so this
    // runs again only when the page re-enters composition.
    LaunchedEffect(state) {
        model.initArguments(
            type,
            state
        )
    }
    // Sends the statistics up whenever they change, including null, and the parent replaces its
    // header counts with them.
    LaunchedEffect(uiState.statisticsInfo) {
        onNotifyStatisticsInfo(uiState.statisticsInfo)
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {

        CommonRefreshListView(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF5F5F5)),
            pagingItems = items,
            contentPadding = PaddingValues(margin),
            verticalArrangement = Arrangement.spacedBy(margin)
        ) {
            // During the skeleton period, six items with empty content take the place of the real
            // rows.
            if (isSkeletonVisible) {
                // 骨架占位项
                items(6) {
                }
            } else {
                // An item can be null while its data is still loading; the item view receives it
                // as it is.
                items(count = items.itemCount) { position ->
                    val item = items[position]
                    PetroleumWorkRecordItemView(
                        modifier = Modifier.fillMaxWidth(),
                        info = item,
                        onImgClick = { index ->
                            val imagePaths = listOfNotNull(
                                item?.operateStartImgPath,
                                item?.operateEndImgPath,
                                item?.extraImg1Path,
                                item?.extraImg2Path
                            )

                            var currIndex: Int = index

                            if (currIndex == 3 && item?.extraImg2Path.isNullOrEmpty()) {
                                // The adjustment treats index as one of four slots, in the order
                                // of imagePaths. A missing second extra image moves slot 3 back by
                                // one.
                                currIndex--
                            }
                            if (currIndex >= 2 && item?.extraImg1Path.isNullOrEmpty()) {
                                // A missing first extra image moves every later slot back by one.
                                // For example, if extraImg1Path is null and slot 3 is clicked,
                                // imagePaths is [start, end, extra2] and currIndex becomes 2,
                                // which points at extra2.
                                currIndex--
                            }
                            onProvideImagePreviewParams {
                                // The lambda captures currIndex and imagePaths as they were at
                                // click time, and the overlay reads them each time it runs the
                                // lambda.
                                currIndex to imagePaths
                            }
                        }
                    )
                }
            }
        }
        // The empty view appears only after the skeleton period, once refresh is no longer loading
        // and no items exist. A refresh that ends in an error with no items therefore also shows
        // it.
        if (!isSkeletonVisible && items.loadState.refresh != LoadState.Loading && items.itemCount == 0) {
            DefaultLoadEmptyView(modifier = Modifier.fillMaxSize())
        }
    }
}

private fun NavHostController.navigateToPetroleumWorkPage(type: PetroleumWorkType) {
    // If the previous destination is the work entry page, any back stack state saved for that
    // route is discarded first, so the new entry starts fresh.
    if (NavRoute.PetroleumWork.matches(getPreviousRoute())) {
        this.clearBackStack(NavRoute.PetroleumWork.route)
    }
    navigate(
        route = NavRoute.PetroleumWork.buildRoute(type)
    ) {
        // Popping this record page inclusively means Back from the work entry page returns to
        // whatever was below this page, not to this page.
        popUpTo(NavRoute.PetroleumWorkRecord.route) {
            inclusive = true
        }
    }
}
