/*
 * Shows the muck-car work records as three swipeable tabs (all records, uploaded successfully, and
 * upload error) under a title bar whose back action pops the navigation stack.
 * WorkRecordContentView owns the pager and the upload statistics shown in the tab header. Each
 * pager page is a RecordItemPage with its own view model, and it reports its statistics upward
 * through a callback. Delete and report dialogs appear when flags in the view model's uiState are
 * set, and a successful action refreshes that page's paged list.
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
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.ralmetix.syt.R
import com.ralmetix.syt.data.extra.DataReportType
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.data.obx.table.record.MuckCarsRecordInfo
import com.ralmetix.syt.ui.common.dialog.DataReportDialog
import com.ralmetix.syt.ui.common.dialog.DefaultLoadingDialog
import com.ralmetix.syt.ui.common.dialog.DeleteImageDialog
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.CommonRecordTabHeader
import com.ralmetix.syt.ui.common.widget.CommonRefreshListView
import com.ralmetix.syt.ui.common.widget.CommonTitleBar
import com.ralmetix.syt.ui.common.widget.DefaultLoadEmptyView
import com.ralmetix.syt.ui.muckcars.widget.MuckCarsWorkRecordItemView
import com.ralmetix.syt.uim.muckcars.MuckCarsWorkRecordViewModel
import com.ralmetix.syt.utils.view.statusBarMaxHeightDp
import com.zenvotec.framework.utils.app.HiLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 *  渣车工作记录 Page
 */
@Composable
fun MuckCarsWorkRecordPage(
    controller: NavHostController = rememberNavController(),
) {

    Page(
        topBar = {
            CommonTitleBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(statusBarMaxHeightDp)
                    .background(ShunYunTongTheme.colors.primary)
                    .statusBarsPadding(),
                title = "渣车工作记录",
                onNavigationBack = { controller.popBackStack() }
            )
        }
    ) {
        WorkRecordContentView(
            modifier = Modifier
                .background(with(ShunYunTongTheme) { colors.pageBackgroundColor })
                .fillMaxSize()
        )
    }
}

@Composable
internal fun WorkRecordContentView(modifier: Modifier = Modifier) {

    val scope = rememberCoroutineScope()
    // The page count is fixed at three, and it must match the index-to-state mapping inside
    // HorizontalPager.
    val pagerState: PagerState = rememberPagerState(initialPage = 0) { 3 }
    var currentPage by remember { mutableIntStateOf(0) }

    // The effect restarts on every page change, so the first value the flow emits is the new page.
    // That value is copied into currentPage, which every RecordItemPage uses to tell whether it is
    // the visible tab.
    LaunchedEffect(pagerState.currentPage) {
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged { old, new -> old != new }
            .collectLatest { value ->
                currentPage = value
                HiLogger.singleton()
                    .info("------> 当前page: $value")
            }
    }

    // Shared by all pages: the last page to report its statistics overwrites it. It stays null
    // until a report arrives, so the header shows 0 for every count until then.
    var statisticsInfo: UploadStatisticsInfo? by remember { mutableStateOf(null) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The counts are narrowed with toInt() and fall back to 0 while no statistics exist. The
        // third tab's count comes from uploadNotUploadCount.
        CommonRecordTabHeader(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dp_40)),
            selectedTabIndex = pagerState.currentPage,
            allCount = statisticsInfo?.totalCount?.toInt() ?: 0,
            successUploadCount = statisticsInfo?.uploadSuccessCount?.toInt() ?: 0,
            failedUploadCount = statisticsInfo?.uploadNotUploadCount?.toInt() ?: 0,
            onTabClick = {
                scope.launch {
                    // animateScrollToPage suspends, so it runs in the remembered scope; the
                    // collector above then follows the resulting page change.
                    pagerState.animateScrollToPage(it)
                }
            }
        )
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize(),
            pageSize = PageSize.Fill
        ) { pageIndex ->
            val uploadState = when (pageIndex) {
                // Index 0 means no upload filter (all records), 1 means Success, and any other
                // index (here only 2) means Error.
                0 -> null
                1 -> DataUploadState.Success
                else -> DataUploadState.Error
            }
            RecordItemPage(
                pagerPage = pageIndex,
                pagerChangedPage = currentPage,
                state = uploadState,
                onNotifyStatisticsInfo = {
                    statisticsInfo = it
                }
            )
        }
    }
}

/**
 * Hosts one tab: it holds a one-second placeholder phase, sets the view model's query filter,
 * refreshes the paged list on tab switches and after dialog actions, and shows an empty view when
 * nothing loaded.
 */
@Composable
private fun RecordItemPage(
    pagerPage: Int,
    pagerChangedPage: Int,
    state: DataUploadState? = null,
    onNotifyStatisticsInfo: (UploadStatisticsInfo?) -> Unit,
    model: MuckCarsWorkRecordViewModel = hiltViewModel(key = state?.name ?: "all"),
) {
    val dimenEdge = dimensionResource(R.dimen.dp_8)
    val context = LocalContext.current
    var isSkeletonVisible by remember { mutableStateOf(true) }
    // Show placeholder items for a moment before the real list
    LaunchedEffect(Unit) {
        // Runs once each time this page enters composition, so a page that leaves the pager's
        // composition and returns shows the placeholders again.
        delay(1000L)
        isSkeletonVisible = false
    }
    val uiState by model.uiState.collectAsState()
    val recordPagingItems: LazyPagingItems<MuckCarsRecordInfo> =
        model.recordPager.collectAsLazyPagingItems()
    LaunchedEffect(state) {
        // The state is constant for a given page, so in practice this runs once per composition of
        // the page.
        model.setQueryType(state)
    }
    // The key is a Boolean, so the refresh runs on first composition and whenever it flips, that
    // is, when this page becomes or stops being the current tab. For example, page 1 refreshes on
    // 0→1 (true→false) and on 1→2 (false→true), but not on 0→2, where the key stays true.
    LaunchedEffect(pagerPage != pagerChangedPage) {
        recordPagingItems.refresh()
    }
    // Forwards the statistics on first composition and on each change, including a null value.
    LaunchedEffect(uiState.statisticsInfo) {
        onNotifyStatisticsInfo(uiState.statisticsInfo)
    }

    if (uiState.loadingDialogVisible) {
        // Visibility is driven only by the view model's flag, so it stays up until the model
        // clears loadingDialogVisible.
        DefaultLoadingDialog(message = "正在提交...")
    }

    if (uiState.deleteDialogVisible) {
        DeleteImageDialog(
            onPositiveButtonClick = {
                model.deleteSelectedDataImage {
                    // Passed as a completion callback, so the list reloads only once the view
                    // model runs it after its deletion.
                    recordPagingItems.refresh()
                }
            },
            onNegativeButtonClick = {
                model.dismissDeleteTipDialog()
            }
        )
    }

    if (uiState.reportDialogVisible) {
        DataReportDialog(
            onErrorReportClick = {
                val success = model.dataReport(context, DataReportType.Error)
                if (success) {
                    recordPagingItems.refresh()
                }
            },
            onMultiReportClick = {
                val success = model.dataReport(context, DataReportType.Multi)
                if (success) {
                    recordPagingItems.refresh()
                }
            },
            onDismissRequest = {
                model.dismissReportDialog()
            }
        )
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        CommonRefreshListView(
            modifier = Modifier
                .fillMaxSize()
                .background(with(ShunYunTongTheme) { colors.pageBackgroundColor }),
            contentPadding = PaddingValues(dimenEdge),
            verticalArrangement = Arrangement.spacedBy(dimenEdge),
            pagingItems = recordPagingItems,
        ) {
            if (isSkeletonVisible) {
                // Six placeholder rows with null info, no-op callbacks and the final flag set to
                // true stand in for real items during the first second.
                items(6) {
                    MuckCarsWorkRecordItemView(Modifier.fillMaxWidth(), null, {}, {}, true)
                }
            } else {
                // Indexing recordPagingItems both reads an item and lets Paging load further pages
                // as rows are reached. info can be null for items not yet loaded.
                items(count = recordPagingItems.itemCount) { index ->
                    val info = recordPagingItems[index]
                    MuckCarsWorkRecordItemView(
                        modifier = Modifier.fillMaxWidth(),
                        info = info,
                        onDeleteClick = { model.showDeleteTipDialog(info) },
                        onReportClick = { model.showReportDialog(info = info) }
                    )
                }
            }
        }
        // The empty view overlays the list only after the placeholder phase, once the refresh is
        // no longer loading and zero items arrived. This keeps it from flashing during the initial
        // load.
        if (!isSkeletonVisible && recordPagingItems.loadState.refresh !is LoadState.Loading && recordPagingItems.itemCount == 0) {
            // emptyView
            DefaultLoadEmptyView(
                modifier = Modifier.fillMaxSize(),
            )
        }

    }
}
