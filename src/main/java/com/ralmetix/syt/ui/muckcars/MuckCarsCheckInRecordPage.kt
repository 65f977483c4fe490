/*
 * Shows the transport check-in records in a three-tab pager under a title bar whose back action
 * pops the navigation stack. The content view keeps the current pager page and the latest upload
 * statistics in its own state. Each tab's list gets its own view model, keyed by upload state, and
 * passes statistics up through a callback that the tab header reads. Each list shows six
 * placeholder items for one second, then its paged records, with an empty view and an image
 * preview dialog on top of the list.
 */
package com.ralmetix.syt.ui.muckcars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.runtime.collectAsState
import com.ralmetix.syt.R
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.ui.common.dialog.ImagePreviewDialog
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.CommonRecordTabHeader
import com.ralmetix.syt.ui.common.widget.CommonRefreshListView
import com.ralmetix.syt.ui.common.widget.CommonTitleBar
import com.ralmetix.syt.ui.common.widget.DefaultLoadEmptyView
import com.ralmetix.syt.uim.muckcars.MuckCarsCheckInRecordViewModel
import com.ralmetix.syt.ui.muckcars.widget.MuckCarsCheckInRecordItemView
import com.ralmetix.syt.utils.view.getStatusBarMaxHeightDp
import com.zenvotec.framework.utils.app.HiLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@Composable
fun MuckCarsCheckInRecordPage(controller: NavHostController = rememberNavController()) {
    Page(
        topBar = {
            CommonTitleBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(getStatusBarMaxHeightDp())
                    .background(ShunYunTongTheme.colors.primary)
                    .statusBarsPadding(),
                title = "运输登记记录",
                onNavigationBack = { controller.popBackStack() },
            )
        },
    ) {
        // 内容区
        CheckInRecordContentView()
    }
}

@Composable
internal fun CheckInRecordContentView(modifier: Modifier = Modifier) {
    val coroutineScope = rememberCoroutineScope()
    // The page count must match the mapping in the pager below, where indexes 0, 1 and 2 pick the
    // all, success and error filters.
    val pagerState = rememberPagerState { 3 }
    var currentPage by remember { mutableIntStateOf(0) }
    var statisticsInfo by remember { mutableStateOf<UploadStatisticsInfo?>(null) }
    Column(modifier) {
        LaunchedEffect(pagerState.currentPage) {
            snapshotFlow { pagerState.currentPage }.distinctUntilChanged { old, new -> old != new }
                .collectLatest {
                    // This copy of the page index goes to every pager page as pagerChangedPage, so
                    // each page can tell whether it is the current one.
                    currentPage = it
                    HiLogger.singleton().info("------> 当前page: $it")
                }
        }
        // Counts stay 0 until a page reports statistics. The failed tab shows
        // uploadNotUploadCount, and a tab click scrolls the pager with animation.
        CommonRecordTabHeader(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dp_40)),
            selectedTabIndex = pagerState.currentPage,
            allCount = statisticsInfo?.totalCount?.toInt() ?: 0,
            successUploadCount = statisticsInfo?.uploadSuccessCount?.toInt() ?: 0,
            failedUploadCount = statisticsInfo?.uploadNotUploadCount?.toInt() ?: 0,
            onTabClick = { index ->
                coroutineScope.launch { pagerState.animateScrollToPage(index) }
            },
        )
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) {
            // Page 0 passes a null state, which means no upload filter. Page 1 passes Success, and
            // every other index passes Error.
            val uploadState = when (it) {
                0 -> null
                1 -> DataUploadState.Success
                else -> DataUploadState.Error
            }
            // All pages write to the one shared statisticsInfo, so the header shows whatever the
            // most recent page reported.
            RecordItemPage(
                pagerPage = it,
                pagerChangedPage = currentPage,
                state = uploadState,
                onNotifyStatisticsInfo = {
                    statisticsInfo = it
                },
            )
        }
    }
}

/**
 * The default view model key is the state name, or "all" when state is null, so each tab keeps its
 * own view model instance and record pager.
 */
@Composable
private fun RecordItemPage(
    pagerPage: Int,
    pagerChangedPage: Int,
    state: DataUploadState? = null,
    onNotifyStatisticsInfo: (UploadStatisticsInfo?) -> Unit,
    viewModel: MuckCarsCheckInRecordViewModel = hiltViewModel<MuckCarsCheckInRecordViewModel>(
        key = state?.name ?: "all",
    ),
) {

    val dp8 = dimensionResource(R.dimen.dp_8)
    var isSkeletonVisible by remember { mutableStateOf(true) }
    var isPreviewImgDialogVisible by remember { mutableStateOf(false) }

    // The placeholders hide after one fixed second, whatever the paging load state is by then.
    LaunchedEffect(Unit) {
        delay(1000)
        isSkeletonVisible = false
    }

    val uiState by viewModel.uiState.collectAsState()
    val lazyPagingItems = viewModel.getRecordPager().collectAsLazyPagingItems()
    // Sets the query filter on first composition and again whenever state changes.
    LaunchedEffect(state) { viewModel.setQueryType(state) }
    // The key is a Boolean, so refresh runs on first composition and again only when it flips. For
    // page 1, a change from 0 to 1 flips true to false and refreshes. A change from 1 to 2 flips
    // it back and refreshes. A change from 2 to 0 keeps it true and does not refresh.
    LaunchedEffect(pagerPage != pagerChangedPage) {
        lazyPagingItems.refresh()
    }
    // Forwards the statistics on first composition and on each change, including the initial
    // value.
    LaunchedEffect(uiState.statisticsInfo) {
        onNotifyStatisticsInfo(uiState.statisticsInfo)
    }
    // 记录预览下标
    var previewPosition by remember { mutableIntStateOf(0) }
    // 记录预览地址
    var previewImgPaths by remember { mutableStateOf<List<String>>(emptyList()) }
    // Closing the dialog resets the position to 0 and clears the paths, so the next opening starts
    // fresh.
    if (isPreviewImgDialogVisible) {
        ImagePreviewDialog(
            imagePaths = previewImgPaths,
            previewPosition = previewPosition,
            onDialogCloseRequest = {
            isPreviewImgDialogVisible = false
            previewPosition = 0
            previewImgPaths = emptyList()
        })
    }
    Box(Modifier.fillMaxSize(), Alignment.Center) {
        CommonRefreshListView(
            modifier = Modifier
                .fillMaxSize()
                .background(ShunYunTongTheme.getPageBackgroundColor(ShunYunTongTheme.colors)),
            pagingItems = lazyPagingItems,
            contentPadding = PaddingValues(dp8),
            verticalArrangement = Arrangement.spacedBy(dp8),
        ) {
            if (isSkeletonVisible) {
                // While the placeholders are visible, the list shows six placeholder rows in place
                // of paged items.
                items(6, itemContent = MuckCarsCheckInRecordPageComposables.lambda2)
            } else {
                items(count = lazyPagingItems.itemCount) { index ->
                    MuckCarsCheckInRecordItemView(
                        modifier = Modifier.fillMaxWidth(),
                        recordInfo = lazyPagingItems[index],
                    ) { position, paths ->
                        previewPosition = position
                        // Position and paths are stored before the flag is set, so the dialog
                        // opens with this item's images.
                        previewImgPaths = paths
                        isPreviewImgDialogVisible = true
                    }
                }
            }
        }
        // The empty view is checked only once the placeholders are gone and the refresh is not
        // loading. When it shows, it fills the Box on top of the list.
        if (!isSkeletonVisible && lazyPagingItems.loadState.refresh !is LoadState.Loading) {
            val isEmptyVisible = lazyPagingItems.itemCount == 0
            if (isEmptyVisible) {
                DefaultLoadEmptyView(Modifier.fillMaxSize())
            }
        }
    }
}
