/*
 * Builds a Compose screen that lists excavator timed-work records in a three-page horizontal
 * pager: all records, uploaded records and not-uploaded records. The content column keeps the
 * pager state, a copy of the current page index and the latest upload statistics, and the
 * statistics feed the counts in the tab header. Each pager page renders RecordItemPage with its
 * own view model. That view model gets the page's query type, supplies the paging flow and the
 * dialog flags, and passes statistics back up through a callback. Delete and report actions go
 * through the view model and refresh the list when they finish.
 */
package com.ralmetix.syt.ui.excavator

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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.ralmetix.syt.R
import com.ralmetix.syt.data.extra.DataReportType
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.ui.common.dialog.DataReportDialog
import com.ralmetix.syt.ui.common.dialog.DefaultLoadingDialog
import com.ralmetix.syt.ui.common.dialog.DeleteImageDialog
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.widget.CommonRecordTabHeader
import com.ralmetix.syt.ui.common.widget.CommonRefreshListView
import com.ralmetix.syt.ui.common.widget.CommonTitleBar
import com.ralmetix.syt.ui.common.widget.DefaultLoadEmptyView
import com.ralmetix.syt.ui.excavator.widget.ExcavatorTimeWorkRecordItemView
import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkRecordViewModel
import com.ralmetix.syt.utils.view.getStatusBarMaxHeightDp
import com.zenvotec.framework.utils.app.HiLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * 挖机计时工作记录页面, 按[DataUploadState]分页显示记录及数量统计, 数据由[ExcavatorTimeWorkRecordViewModel]查询.
 */
@Composable
fun ExcavatorTimeWorkRecordPage(
    controller: NavHostController = rememberNavController(),
) = Page(
    topBar = {
        CommonTitleBar(
            modifier = Modifier
                .fillMaxWidth()
                .height(getStatusBarMaxHeightDp())
                .background(ShunYunTongTheme.colors.primary)
                .statusBarsPadding(),
            title = "挖机计时工作记录",
            onNavigationBack = { controller.popBackStack() },
        )
    },
) {
    ExcavatorTimeWorkRecordContentView()
}

@Composable
internal fun ExcavatorTimeWorkRecordContentView(modifier: Modifier = Modifier) {
    Column(modifier) {
        val coroutineScope = rememberCoroutineScope()
        // Copy of the pager's current page that is passed to every page, so each page can compare
        // it with its own index.
        val currentPage = remember { mutableIntStateOf(0) }
        // The page count is fixed at 3 and must match the index-to-state mapping in the pager body
        // below.
        val pagerState = rememberPagerState(pageCount = { 3 })
        // Starts as null, so the header shows 0 for every count until a page reports. The last
        // page to report sets all three counts.
        val statisticsInfo = remember { mutableStateOf<UploadStatisticsInfo?>(null) }

        // 通知页面改变
        LaunchedEffect(key1 = pagerState.currentPage) {
            // The effect restarts each time pagerState.currentPage changes, and snapshotFlow emits
            // the current value first, so currentPage is updated on every page change.
            snapshotFlow { pagerState.currentPage }
                .distinctUntilChanged { old, new -> old != new }
                .collectLatest {
                    currentPage.intValue = it
                    HiLogger.singleton().info("------> 当前page: $it")
                }
        }

        // 页面顶部提示信息
        CommonRecordTabHeader(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.dp_40)),
            selectedTabIndex = pagerState.currentPage,
            allCount = statisticsInfo.value?.totalCount?.toInt() ?: 0,
            successUploadCount = statisticsInfo.value?.uploadSuccessCount?.toInt() ?: 0,
            failedUploadCount = statisticsInfo.value?.uploadNotUploadCount?.toInt() ?: 0,
            onTabClick = { coroutineScope.launch { pagerState.animateScrollToPage(it) } },
        )

        // 具体内容页面
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) {
            // Index 0 queries everything, 1 queries uploaded records, and any other index, in
            // practice 2, queries records that were not uploaded.
            val type = when (it) {
                0 -> null // 全部数据查询
                1 -> DataUploadState.Success // 查询已上传数据
                else -> DataUploadState.Error // 查询未上传数据
            }

            // Each page gets its own index and the shared current index, which it uses to decide
            // when to refresh.
            RecordItemPage(
                it,
                currentPage.intValue,
                uploadState = type,
                onNotifyStatisticsInfo = { info ->
                    statisticsInfo.value = info
                },
            )
        }
    }
}

/**
 * The view model is keyed by the upload state name, or by "all" when there is none, so the three
 * pages get separate instances and do not share one query.
 */
@Composable
private fun RecordItemPage(
    pagerPage: Int,
    pagerChangedPage: Int,
    uploadState: DataUploadState? = null,
    onNotifyStatisticsInfo: (UploadStatisticsInfo?) -> Unit,
    model: ExcavatorTimeWorkRecordViewModel = hiltViewModel(key = uploadState?.name ?: "all"),
) {
    val context = LocalContext.current
    // The skeleton placeholders show for the first 1000 ms after the page enters composition,
    // whatever the load state is.
    val skeleton = remember { mutableStateOf(true) }
    LaunchedEffect(Unit) {
        delay(1000)
        skeleton.value = false
    }
    val uiState by model.uiState.collectAsState()
    val records = model.recordPager.collectAsLazyPagingItems()

    // Sets the view model's query type before the records are read, and sets it again if
    // uploadState changes.
    LaunchedEffect(key1 = uploadState) {
        model.applyNewState { this.queryType = uploadState }
    }

    // The key is a Boolean, so this runs on first composition and again only when it flips. For
    // example, page 1 while page 0 is shown has the key true; swiping to page 1 makes it false and
    // triggers a refresh. Swiping away flips it back and refreshes again.
    LaunchedEffect(key1 = pagerPage != pagerChangedPage) {
        records.refresh()
    }

    // Forwards every change of the statistics, including null, to the parent header.
    LaunchedEffect(key1 = uiState.statisticsInfo) {
        onNotifyStatisticsInfo(uiState.statisticsInfo)
    }

    if (uiState.loadingDialogVisible) {
        DefaultLoadingDialog(message = "正在提交...")
    }

    // 提供删除或上报功能
    if (uiState.deleteDialogVisible) {
        // Confirming deletes the selected record through the view model and refreshes the list in
        // its completion callback; cancelling only hides the dialog.
        DeleteImageDialog(
            onPositiveButtonClick = { model.deleteSelectedDataImage { records.refresh() } },
            onNegativeButtonClick = { model.dismissDeleteTipDialog() },
        )
    }

    if (uiState.reportDialogVisible) {
        // Both report choices call dataReport with a different DataReportType and refresh the list
        // only when it returns true.
        DataReportDialog(
            onErrorReportClick = {
                if (model.dataReport(context, DataReportType.Error)) {
                    records.refresh()
                }
            },
            onMultiReportClick = {
                if (model.dataReport(context, DataReportType.Multi)) {
                    records.refresh()
                }
            },
            onDismissRequest = { model.dismissReportDialog() }
        )
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val background =
            ShunYunTongTheme.getPageBackgroundColor(ShunYunTongTheme.colors)
        CommonRefreshListView(
            modifier = Modifier
                .fillMaxSize()
                .background(background),
            pagingItems = records,
            contentPadding = PaddingValues(dimensionResource(id = R.dimen.dp_8)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp_8)),
        ) {
            // While the skeleton is active, six empty items stand in for the records.
            if (skeleton.value) {
                // 骨架屏占位
                items(6) {
                }
            } else {
                // records[index] may be null for a page that is not loaded yet; it is passed to
                // the item view as it is, and reading it lets the paging library know which item
                // was accessed.
                items(count = records.itemCount) { index ->
                    val record = records[index]
                    ExcavatorTimeWorkRecordItemView(
                        modifier = Modifier.fillMaxWidth(),
                        data = record,
                        onDeleteClick = { model.showDeleteTipDialog(record) },
                        onReportClick = { model.showReportDialog(record) },
                    )
                }
            }
        }

        // The empty view covers the list only after the skeleton ends, when no refresh is loading
        // and there are zero items.
        if (!skeleton.value && records.loadState.refresh !is LoadState.Loading
            && records.itemCount == 0
        ) {
            DefaultLoadEmptyView(Modifier.fillMaxSize())
        }
    }
}
