/*
 * Shows a set of images as a full-screen gallery, with a title bar above a horizontally swipeable
 * pager that holds one zoomable image per page. ConstraintLayout stacks the pager under the title
 * bar and gives it the remaining height. The pager opens on previewPosition. Tapping the close
 * icon calls onDialogCloseRequest only when a callback was supplied.
 */
package com.ralmetix.syt.ui.common.dialog

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.widget.CommonTitleBar
import com.ralmetix.syt.ui.common.widget.ZoomImg
import com.ralmetix.syt.utils.view.actionBarHeightDp

/**
 * 图片预览
 */
@Composable
fun ImagePreviewDialog(
    imagePaths: List<String>,
    onDialogCloseRequest: (() -> Unit)? = null,
    previewPosition: Int
) {
    ConstraintLayout {
        val actionBarHeight = actionBarHeightDp
        // Paging starts at previewPosition with zero offset. The page count is read through a
        // lambda, so it follows imagePaths.size.
        val state = rememberPagerState(previewPosition, 0f, pageCount = { imagePaths.size })
        val (titleBar, pager) = createRefs()
        CommonTitleBar(
            modifier = Modifier.constrainAs(titleBar) {
                top.linkTo(parent.top)
                // Only the start side gets a 16 dp margin. The pager copies this bar's start and
                // end, so it is inset by the same amount.
                start.linkTo(parent.start, margin = 16.dp)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints

                // Fixes the bar's height to the action bar height read above.
                height = Dimension.value(actionBarHeight)
                top.linkTo(parent.top)
            },
            title = "图片预览",
            navigationIcon = R.drawable.ic_common_close,
            navigationPosition = Alignment.CenterEnd,
            onNavigationBack = { onDialogCloseRequest?.invoke() }
        )

        // Each page fills the viewport with no spacing. A beyond-viewport count of zero means no
        // extra off-screen pages are composed ahead of time.
        HorizontalPager(
            state = state,
            modifier = Modifier.constrainAs(pager) {
                top.linkTo(titleBar.bottom)
                start.linkTo(titleBar.start)
                end.linkTo(titleBar.end)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
                // Stretches the pager from the title bar's bottom down to the parent's bottom.
                height = Dimension.fillToConstraints
            },
            flingBehavior = PagerDefaults.flingBehavior(state = state),
            userScrollEnabled = true,
            reverseLayout = false,
            pageSize = PageSize.Fill,
            contentPadding = PaddingValues(0.dp),
            pageSpacing = 0.dp,
            beyondViewportPageCount = 0,
            key = null,
            pageNestedScrollConnection = PagerDefaults.pageNestedScrollConnection(state, Orientation.Horizontal),
        ) { page: Int ->
            Surface {
                // The page index is used directly on imagePaths. It stays within range because the
                // page count equals the list size.
                ZoomImg(imagePaths[page])
            }
        }
    }
}
