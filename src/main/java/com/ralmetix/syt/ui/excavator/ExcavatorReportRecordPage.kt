/*
 * Shows a paged list of declaration records behind a title bar, split into three swipeable tabs:
 * all records, uploaded successfully, and upload failed. The content view owns the pager and one
 * shared statistics value. Each pager page builds its own record view model, sets that model's
 * query type once, and reports the model's statistics back up to the shared value. The tab header
 * reads that value for its counts. Each page covers its list with skeleton rows for one second,
 * and it opens a confirm dialog before a delete, then refreshes its list after the delete.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.ralmetix.syt.R
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.ui.common.dialog.DeleteImageDialog
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.CommonRecordTabHeader
import com.ralmetix.syt.ui.common.widget.CommonRefreshListView
import com.ralmetix.syt.ui.common.widget.CommonTitleBar
import com.ralmetix.syt.ui.common.widget.DefaultLoadEmptyView
import com.ralmetix.syt.ui.common.widget.LaunchedOnceEffect
import com.ralmetix.syt.ui.excavator.widget.ExcavatorReportRecordItemView
import com.ralmetix.syt.uim.excavator.ExcavatorReportRecordViewModel
import com.ralmetix.syt.utils.view.getStatusBarMaxHeightDp
import com.zenvotec.framework.utils.view.showToastMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The title bar is as tall as getStatusBarMaxHeightDp and pads itself below the status bar, so the
 * primary colour fills the area behind the status bar; back pops the given controller's back
 * stack.
 */
@Composable
fun ExcavatorReportRecordPage(controller: NavHostController = rememberNavController()) = Page(topBar = {
    //状态栏展示沉浸背景样式
    CommonTitleBar(
        modifier = Modifier
            .fillMaxWidth()
            .height(getStatusBarMaxHeightDp())
            .background(ShunYunTongTheme.colors.primary)
            .statusBarsPadding(),
        title = "码表申报记录",
        onNavigationBack = {
            controller.popBackStack()
        },
    )
}) {
    ExcavatorReportRecordContentView(Modifier.fillMaxSize())
}

@Composable
internal fun ExcavatorReportRecordContentView(modifier: Modifier = Modifier) {
    // The page count of 3 must match the three tabs of the header and the three branches of the
    // when below.
    val pagerState = rememberPagerState { 3 }
    val coroutineScope = rememberCoroutineScope()
    // Written by whichever page last reported statistics and read by the header; while it is null,
    // every count shows 0.
    var statisticsInfo by remember { mutableStateOf<UploadStatisticsInfo?>(null) }
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The header's highlighted tab follows pagerState.currentPage, so swiping and tapping keep
        // it in step. The failed-tab count is taken from uploadNotUploadCount.
        CommonRecordTabHeader(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dp_40)),
            selectedTabIndex = pagerState.currentPage,
            allCount = statisticsInfo?.totalCount?.toInt() ?: 0,
            successUploadCount = statisticsInfo?.uploadSuccessCount?.toInt() ?: 0,
            failedUploadCount = statisticsInfo?.uploadNotUploadCount?.toInt() ?: 0,
            onTabClick = { pageIndex ->
                coroutineScope.launch {
                    // animateScrollToPage suspends, so it runs in the remembered composition scope
                    // rather than in the click callback itself.
                    pagerState.animateScrollToPage(pageIndex)
                }
            },
        )
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { curPage ->
            RecordItemPage(
                state = when (curPage) {
                    // Page 0 passes null (no filter, all records), page 1 passes Success, and page
                    // 2 passes any other index as Error.
                    0 -> null
                    1 -> DataUploadState.Success
                    else -> DataUploadState.Error
                }, onNotifyStatisticsInfo = {
                    statisticsInfo = it
                }
            )
        }
    }
}

/**
 * The hiltViewModel key is "all" for a null state, otherwise the state's name, so each pager page
 * gets its own view model instance instead of sharing one.
 */
@Composable
private fun RecordItemPage(
    state: DataUploadState? = null,
    onNotifyStatisticsInfo: (statisticsInfo: UploadStatisticsInfo?) -> Unit = {},
    model: ExcavatorReportRecordViewModel = hiltViewModel(key = if (state == null) "all" else "${state.name}"),
) {
    val context = LocalContext.current
    // 管理局部骨架屏显示状态
    var isSkeletonVisible by remember { mutableStateOf(true) }

    // 只在首次进入页面时延时隐藏骨架屏
    LaunchedEffect(Unit) {
        // The one-second delay does not depend on load progress; this state lives only while the
        // page stays composed, so a page that is disposed and composed again shows the skeleton
        // anew.
        delay(1000) // 延时1秒
        isSkeletonVisible = false
    }

    // The id of the record waiting for confirmation; null means no delete is pending.
    var deleteDataId by remember { mutableStateOf<Long?>(null) }
    // 管理删除提示框的显示状态
    var deleteAlertDialogVisible by remember { mutableStateOf(false) }

    val uiState by model.uiState.collectAsState()
    val recordItems = model.recordPager.collectAsLazyPagingItems()
    // Sets the model's query type to this page's filter once, on the page's first composition.
    LaunchedOnceEffect {
        model.applyNewState {
            queryType = state
        }
    }
    // Keyed on the value, so the parent is notified each time the statistics change. Since all
    // pages write the same parent state, the last page to emit sets the header counts.
    LaunchedEffect(uiState.statisticsInfo) {
        onNotifyStatisticsInfo(uiState.statisticsInfo)
    }

    if (deleteAlertDialogVisible) {
        DeleteImageDialog(onPositiveButtonClick = {
            model.deleteDataImage(deleteDataId) {
                deleteDataId = null
                deleteAlertDialogVisible = false
                context.showToastMessage("删除成功")
                recordItems.refresh()
            }
        }, onNegativeButtonClick = {
            deleteDataId = null
            deleteAlertDialogVisible = false
        })
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CommonRefreshListView(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xfff0f0f0)),
            pagingItems = recordItems,
            contentPadding = PaddingValues(dimensionResource(R.dimen.dp_8)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
            content = {
                if (isSkeletonVisible) {
                    // Six placeholder rows stand in for the list while the skeleton is visible.
                    items(6) {
                        ExcavatorReportRecordItemView(modifier = Modifier.fillMaxWidth(), isSkeleton = true)
                    }
                } else {
                    // Reading recordItems[index] lets paging load further pages as rows are
                    // reached. The entry can be null while it is still a placeholder, and in that
                    // case the delete callback stores a null id.
                    items(count = recordItems.itemCount) { index ->
                        val info = recordItems[index]
                        ExcavatorReportRecordItemView(
                            modifier = Modifier.fillMaxWidth(), data = info, onDeleteClick = {
                                deleteDataId = info?.id
                                deleteAlertDialogVisible = true
                            })
                    }
                }
            },
        )
        //需要控制在整体骨架屏展示时，不能显示劫持显示得初始缺省页
        if (!isSkeletonVisible && recordItems.loadState.refresh !is LoadState.Loading && recordItems.itemCount == 0) {
            // Shown over the list only when the skeleton is gone, the refresh is not loading and
            // there are no items, so it never flashes during the skeleton second or the first
            // load.
            DefaultLoadEmptyView(modifier = Modifier.fillMaxSize())
        }
    }
}
