/*
 * Shows a titled page listing excavator times work records, split across three pager tabs: all
 * records, successfully uploaded ones and ones with upload errors. The outer page supplies the
 * title bar, and the content view owns the pager, the tab header and one shared statistics value.
 * Each pager page gets its own ViewModel keyed by its upload filter, loads paged records and
 * raises dialogs for delete and report. Whenever a page's ViewModel statistics change, the page
 * passes them back to the content view to feed the header counts.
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
import androidx.compose.runtime.setValue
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
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.CommonRecordTabHeader
import com.ralmetix.syt.ui.common.widget.CommonRefreshListView
import com.ralmetix.syt.ui.common.widget.CommonTitleBar
import com.ralmetix.syt.ui.common.widget.DefaultLoadEmptyView
import com.ralmetix.syt.ui.excavator.widget.ExcavatorTimesWorkRecordItemView
import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkRecordViewModel
import com.ralmetix.syt.utils.view.statusBarMaxHeightDp
import com.zenvotec.framework.utils.app.HiLogger

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * 描述：挖机计次工作记录页面
 */
@Composable
fun ExcavatorTimesWorkRecordPage(navController: NavHostController = rememberNavController()) {

    // The back action pops this destination off the given nav stack.
    Page(
        topBar = {
            CommonTitleBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(statusBarMaxHeightDp)
                    .background(ShunYunTongTheme.colors.primary)
                    .statusBarsPadding(),
                title = "挖机计次工作记录",
                onNavigationBack = {
                    navController.popBackStack()
                }
            )
        }
    ) {
        ExcavatorTimesWorkRecordContentView(modifier = Modifier.fillMaxSize())
    }
}

@Composable
internal fun ExcavatorTimesWorkRecordContentView(modifier: Modifier = Modifier) {

    // The pager and the header both read pagerState, so the header always highlights the page
    // actually shown.
    Column(modifier = modifier) {

        val coroutineScope  = rememberCoroutineScope()

        // Tab的索引
        var currentPage by remember { mutableIntStateOf(0) }

        // The page count is fixed at three, matching the index to filter mapping in the pager
        // below.
        val pagerState = rememberPagerState(initialPage = 0, pageCount = { 3 })

        // 本地维护一份页面统计
        var statisticsInfo by remember { mutableStateOf<UploadStatisticsInfo?>(null) }

        // The effect restarts every time the pager settles on a new page, and each run's first
        // emission copies that page into currentPage, which the child pages compare against their
        // own index.
        LaunchedEffect(pagerState.currentPage) {
            snapshotFlow { pagerState.currentPage }.distinctUntilChanged { old, new -> old != new }.collectLatest {
                currentPage = it
                HiLogger.singleton().info("------> 当前page: $it")
            }
        }

        // The counts show whichever statistics a page reported last, and show zero until any page
        // reports.
        CommonRecordTabHeader(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dp_40)),
            selectedTabIndex = pagerState.currentPage,
            allCount = statisticsInfo?.totalCount?.toInt() ?: 0,
            successUploadCount = statisticsInfo?.uploadSuccessCount?.toInt() ?: 0,
            failedUploadCount = statisticsInfo?.uploadNotUploadCount?.toInt() ?: 0
        ) {
            // animateScrollToPage suspends, so the tab click launches it in the composition-scoped
            // coroutine scope.
            coroutineScope.launch {
                pagerState.animateScrollToPage(it)
            }
        }

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { index ->

            val uploadState = when (index) {
                // Index 0 passes no filter (all records), index 1 shows successful uploads, and
                // any other index shows errors.
                0 -> null
                1 -> DataUploadState.Success
                else -> DataUploadState.Error
            }

            // Every page writes into the same statisticsInfo, so the last report overwrites
            // earlier ones.
            RecordItemPage(
                pagerPage = index,
                pagerChangedPage = currentPage,
                uploadState = uploadState,
                onNotifyStatisticsInfo = { statisticsInfo = it }
            )
        }
    }
}

/**
 * The default ViewModel key is the filter name, or "all" when there is no filter, so each tab
 * keeps its own ViewModel and paging data.
 */
@Composable
private fun RecordItemPage(
    pagerPage: Int,
    pagerChangedPage: Int,
    uploadState: DataUploadState? = null,
    onNotifyStatisticsInfo: (statistics: UploadStatisticsInfo?) -> Unit,
    viewModel: ExcavatorTimesWorkRecordViewModel = hiltViewModel(key = uploadState?.name ?: "all")
) {

    val context = LocalContext.current

    var isSkeletonVisible by remember { mutableStateOf(true) }

    // 模拟耗时操作，例如1秒后加载完成
    LaunchedEffect(Unit) {
        // The skeleton hides after a fixed second, whether or not the first load has finished.
        delay(1000) // 延迟1秒
        isSkeletonVisible = false
    }

    val uiState by viewModel.uiState.collectAsState()

    val recordPagingItems = viewModel.getRecordPager().collectAsLazyPagingItems()

    // The query type is set again only when this page's filter changes.
    LaunchedEffect(uploadState) {
        viewModel.initQueryType(uploadState)
    }

    // The key is a boolean, so the refresh runs on first composition and whenever this page
    // becomes or stops being current. For example, for page 1, moving from 0 to 1 flips the key
    // from true to false and refreshes, but moving from 0 to 2 keeps it true and does not.
    LaunchedEffect(pagerPage != pagerChangedPage) {
        // Tab切换刷新一次
        recordPagingItems.refresh()
    }

    // This forwards statistics upward only when the ViewModel's value changes.
    LaunchedEffect(uiState.statisticsInfo) {
        onNotifyStatisticsInfo(uiState.statisticsInfo)
    }

    // Loading 弹窗
    if (uiState.loadingDialogVisible) {
        // Whether this dialog shows is driven entirely by uiState.
        DefaultLoadingDialog(message = "正在提交...")
    }

    // 删除提示弹窗
    if (uiState.deleteDialogVisible) {
        // The list refreshes only through the callback passed to deleteSelectedDataImage, after
        // the ViewModel runs it.
        DeleteImageDialog(
            onPositiveButtonClick = { viewModel.deleteSelectedDataImage { recordPagingItems.refresh() } },
            onNegativeButtonClick = viewModel::dismissDeleteTipDialog
        )
    }

    // 上报弹窗
    if (uiState.reportDialogVisible) {
        // Both report types refresh the list only when dataReport returns true, and a false result
        // leaves the list as is.
        DataReportDialog(
            onErrorReportClick = {
                if (viewModel.dataReport(context, DataReportType.Error)) {
                    // 刷新一下数据
                    recordPagingItems.refresh()
                }
            },
            onMultiReportClick = {
                if (viewModel.dataReport(context, DataReportType.Multi)) {
                    // 刷新一下数据
                    recordPagingItems.refresh()
                }
            },
            onDismissRequest = viewModel::dismissReportDialog
        )
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {

        CommonRefreshListView(
            modifier = Modifier
                .fillMaxSize()
                .background(ShunYunTongTheme.getPageBackgroundColor(ShunYunTongTheme.colors)),
            pagingItems = recordPagingItems,
            contentPadding = PaddingValues(dimensionResource(R.dimen.dp_8)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))
        ) {

            // While the skeleton is visible, six empty placeholder items stand in for the records.
            if (isSkeletonVisible) {
                items(6) {
                }
            } else {
                // An item read here may be null while its page is still loading, and it is passed
                // through to the item view as is.
                items(count = recordPagingItems.itemCount) { index ->
                    val info = recordPagingItems[index]
                    ExcavatorTimesWorkRecordItemView(
                        modifier = Modifier.fillMaxWidth(),
                        data = info,
                        onDeleteClick = {
                            // 点击删除按钮
                            viewModel.showDeleteTipDialog(info)
                        },
                        onReportClick = {
                            // 上报弹窗
                            viewModel.showReportDialog(info)
                        }
                    )
                }
            }
        }

        if (!isSkeletonVisible) {
            // 加载空视图
            if (recordPagingItems.loadState.refresh !is LoadState.Loading && recordPagingItems.itemCount == 0) {
                DefaultLoadEmptyView(
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}
