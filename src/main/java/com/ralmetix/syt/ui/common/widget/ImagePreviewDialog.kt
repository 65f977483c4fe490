/*
 * Shows a full-screen image viewer, with a title bar holding a page counter and a close button
 * above a horizontal pager. Each page of the pager hosts a pinch-zoomable Android view. The pager
 * state made inside the column drives both the title text and the pager, so swiping changes the
 * counter. Closing is reported through the caller's callback, which is throttled so that quick
 * repeated taps are dropped.
 */
package com.ralmetix.syt.ui.common.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.ralmetix.syt.R
import com.ralmetix.syt.utils.view.actionBarHeightDp
import com.ralmetix.syt.utils.view.imagePainter
import com.ralmetix.syt.utils.view.statusBarMaxHeightDp
import com.zenvotec.framework.binding.displayImage
import com.zenvotec.framework.ui.widget.imageview.PinchImageView
import com.zenvotec.framework.utils.app.HiLogger

/**
 * 图片查看对话框。
 *
 */
@Composable
fun ImagePreviewOverlay(
    modifier: Modifier = Modifier,
    position: Int = 0,
    imgPaths: List<String> = emptyList(),
    onCloseClick: () -> Unit,
) {
    Column(modifier = modifier, Arrangement.Top, Alignment.Start) {
        // An out-of-range position falls back to page 0: position 5 with three paths starts on the
        // first image. pageCount is a lambda, so it reads the list size at the time it is asked.
        val pagerState = rememberPagerState(
            initialPage = if (position in imgPaths.indices) position else 0,
            pageCount = { imgPaths.size },
        )

        // currentPage is zero-based, so the title adds one: the second image shows as (2/3).
        CommonTitleBar(
            modifier = Modifier
                .fillMaxWidth()
                .height(statusBarMaxHeightDp)
                .statusBarsPadding(),
            title = "查看大图(${pagerState.currentPage + 1}/${imgPaths.size})",
            actionMenuContent = {
                Image(
                    painter = imagePainter(R.drawable.ic_common_close),
                    contentDescription = null,
                    modifier = Modifier
                        .size(actionBarHeightDp * 0.5f)
                        .clip(CircleShape)
                        .composed {
                            // Wrapping this in composed gives each button its own remembered
                            // lastClickTime, so the throttle state lasts across recompositions.
                            var lastClickTime by remember { mutableStateOf(0L) }
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(true, Dp.Unspecified, Color.Unspecified),
                            ) {
                                // Ignore clicks arriving within 1200 ms of the last accepted one
                                val currentTimeMillis = System.currentTimeMillis()
                                // Example: after a tap is accepted at 10,000 ms, a tap at 10,900
                                // gives 9,700, which is below 10,000, so it is rejected. A tap at
                                // 11,200 gives exactly 10,000 and is accepted. The initial 0 lets
                                // the first tap through.
                                if (currentTimeMillis - 1200L >= lastClickTime) {
                                    lastClickTime = currentTimeMillis
                                    onCloseClick()
                                } else {
                                    // Rejected taps only log a message; onCloseClick is not
                                    // called.
                                    HiLogger.singleton().info("您重复点击啦！")
                                }
                            }
                        },
                )
            },
        )

        // weight(1f) gives the pager all of the height left below the title bar.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) { page ->
            ZoomImg(imgPaths[page])
        }
    }
}

/** A pinch-zoomable image of [imgPath]. */
@Composable
fun ZoomImg(imgPath: String) {
    // factory builds the PinchImageView and loads the image into it. update calls displayImage
    // again so that the view shows the current imgPath.
    AndroidView(
        factory = {
            PinchImageView(it).apply {
                displayImage(this, imgPath)
            }
        },
        modifier = Modifier.fillMaxSize(),
        update = {
            displayImage(it, imgPath)
        },
    )
}

@Preview()
@Composable
private fun DefaultPreview() {
    // With the default empty path list, the preview shows the title bar and a pager with no pages.
    ImagePreviewOverlay(onCloseClick = {})
}
