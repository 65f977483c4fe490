/*
 * Builds a paged list with pull-to-refresh, plus a status footer beneath the caller's items.
 * CommonRefreshListView wraps a LazyColumn in a Box that handles the pull gesture. It emits the
 * caller's content, then adds one footer item chosen from the paging append state and the item
 * count. The default pull state and the indicator both read the refresh load state, and a pull
 * calls pagingItems.refresh(). The three footer composables draw loading, end-of-data and
 * retryable-error rows, and the error row ignores repeated taps that come too fast.
 */
package com.ralmetix.syt.ui.common.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.ripple
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.ralmetix.syt.R
import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter
import com.zenvotec.framework.utils.app.HiLogger

/**
 * pageSize is only used to decide whether the footer should consult the append load state. It does
 * not change how many items are loaded.
 */
@Composable
fun <T : Any> CommonRefreshListView(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    pagingItems: LazyPagingItems<T>,
    pageSize: Int = AppGlobalConfig.DefaultPageSize,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    swipeRefreshState: PullRefreshState = rememberPullRefreshState(
        refreshing = pagingItems.loadState.refresh is LoadState.Loading,
        onRefresh = { pagingItems.refresh() }),
    content: LazyListScope.() -> Unit
) {
    // The pullRefresh modifier comes first and the caller's modifier is chained after it, so the
    // caller cannot replace the gesture handling. The indicator draws above the list because it is
    // the Box's later child.
    Box(
        modifier = Modifier
            .pullRefresh(swipeRefreshState)
            .then(modifier), contentAlignment = Alignment.TopCenter
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled
        ) {
            content()
            // The footer is always emitted as the list's last item, after everything content()
            // adds, even in cases where it draws nothing.
            item {
                // Example with pageSize 20: 20 or more items use the append state, and NotLoading
                // shows no footer. 5 items show the end-of-data row. 0 or 1 items leave the footer
                // item empty.
                if (pagingItems.itemCount >= pageSize) {
                    if (pagingItems.loadState.append is LoadState.Loading) {
                        FooterDefaultLoadingView()
                    } else if (pagingItems.loadState.append is LoadState.Error) {
                        // An append error of type LoadResultException.NoData is shown as the end
                        // of the list rather than as a failure. Any other error shows the retry
                        // row.
                        if ((pagingItems.loadState.append as LoadState.Error).error is LoadResultException.NoData) {
                            FooterDefaultNoMoreDataView()
                        } else {
                            FooterDefaultErrorView {
                                // retry() asks the paging source to redo the failed load. A
                                // successful retry moves the append state out of Error and removes
                                // this row.
                                pagingItems.retry()
                            }
                        }
                    }
                } else if (pagingItems.itemCount > 1) {
                    // With fewer items than one page, the end-of-data row is shown without
                    // checking the append state at all.
                    FooterDefaultNoMoreDataView()
                }
            }
        }
        // refreshing uses the same condition as the default swipeRefreshState. If a caller passes
        // its own state, the spinner still follows pagingItems' refresh state.
        PullRefreshIndicator(
            refreshing = pagingItems.loadState.refresh is LoadState.Loading,
            state = swipeRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }

}

/**
 * Centers a small progress spinner and a loading label in a fixed-height row. It shares its size
 * and spacing resources with the other two footers.
 */
@Composable
fun FooterDefaultLoadingView() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_40)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.dp_8))
                .size(dimensionResource(R.dimen.dp_16)),
            color = ShunYunTongTheme.colors.primary,
            strokeWidth = dimensionResource(R.dimen.dp_2)
        )
        Text(
            text = "加载中...",
            style = TextStyle(
                color = with(ShunYunTongTheme) { colors.textSecondaryColor },
                fontSize = fontDimensionResource(R.dimen.sp_14)
            )
        )
    }

}

/**
 * Draws the end-of-list row: an icon tinted with the secondary text colour, followed by the
 * message.
 */
@Composable
fun FooterDefaultNoMoreDataView() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_40)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = imagePainter(R.drawable.ic_common_data_nothing),
            contentDescription = null,
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.dp_8))
                .size(dimensionResource(R.dimen.dp_20)),
            colorFilter = ColorFilter.tint(with(ShunYunTongTheme) { colors.textSecondaryColor })
        )
        Text(
            text = "到底啦！没有更多数据啦~",
            style = TextStyle(
                color = with(ShunYunTongTheme) { colors.textSecondaryColor },
                fontSize = fontDimensionResource(R.dimen.sp_14)
            )
        )
    }

}

/**
 * The whole row is the tap target, so tapping either the icon or the text calls onRetryClick.
 */
@Composable
fun FooterDefaultErrorView(onRetryClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_40))
            .composed {
                // The timestamp is remembered per composed modifier instance and starts at 0, so
                // the first tap always passes.
                val lastClickTime = remember { mutableStateOf(0L) }
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(true, Dp.Unspecified, Color.Unspecified)
                ) {
                    // Ignore clicks arriving within 1200 ms of the last accepted one
                    val currentTimeMillis = System.currentTimeMillis()
                    // Example: a tap accepted at 10,000 ms blocks a tap at 10,800, since 9,600 is
                    // below 10,000. A tap at 11,200 passes, since 10,000 is not below 10,000.
                    // Rejected taps leave lastClickTime unchanged, so the window is always
                    // measured from the last accepted tap.
                    if (currentTimeMillis - 1200L >= lastClickTime.value) {
                        lastClickTime.value = currentTimeMillis
                        onRetryClick()
                    } else {
                        HiLogger.singleton().info("您重复点击啦！")
                    }
                }
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Uses the same drawable as the end-of-data row but tints it with the warning colour to
        // mark the error state.
        Image(
            painter = imagePainter(R.drawable.ic_common_data_nothing),
            contentDescription = null,
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.dp_8))
                .size(dimensionResource(R.dimen.dp_20)),
            colorFilter = ColorFilter.tint(with(ShunYunTongTheme) { colors.buttonWaringColor })
        )
        Text(
            text = "数据加载错误，点击重试~",
            style = TextStyle(
                color = with(ShunYunTongTheme) { colors.textSecondaryColor },
                fontSize = fontDimensionResource(R.dimen.sp_14)
            )
        )
    }

}
