/*
 * Draws a title bar by stacking three layers in one Box: an optional tinted navigation icon
 * aligned to a chosen side, a marquee title centred at half the available width, and a
 * caller-supplied row of actions pinned to the end. The icon is composed only when
 * onNavigationBack is non-null, and its click handler drops taps that arrive within 1200 ms of the
 * last accepted one. A preview at the end renders the bar on a blue strip.
 */
package com.ralmetix.syt.ui.common.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralmetix.syt.R
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.drawablePainter
import com.zenvotec.framework.utils.app.HiLogger

/**
 * The Box takes its size only from the caller's modifier and its children, so callers normally
 * pass a width and height. Later children in the Box draw on top of earlier ones.
 */
@Composable
fun CommonTitleBar(
    modifier: Modifier = Modifier,
    title: String,
    titleStyle: TextStyle = TextStyle(
        color = Color.White,
        fontSize = fontDimensionResource(id = R.dimen.sp_22),
        fontWeight = FontWeight.Bold,
    ),
    navigationIcon: Int = R.drawable.ic_common_nav_back,
    navigationIconColor: Color = Color.White,
    navigationPosition: Alignment = Alignment.CenterStart,
    onNavigationBack: (() -> Unit)? = null,
    actionMenuContent: @Composable RowScope.() -> Unit = {},
) {
    // 通过Box层叠布局的方式来实现一个竖向居中且横向居左(可以指定为居右)布局的工具条
    // 另通过实现onNavigationBack是否为空来决定是否显示导航标识，以便减少无意义的布局堆叠(如Spinner页则不需要显示返回即可以隐藏此空间布局)
    // 且当 onNavigationBack = null 时，将不显示导航默认按钮
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The outer start or end padding is applied only when navigationPosition equals
        // CenterStart or CenterEnd exactly; any other Alignment gets no outer padding. The padding
        // before clip sets how large the circular ripple area is, and the padding after clickable
        // shrinks the drawn image inside that area.
        onNavigationBack?.let { navigateUp ->
            // 模拟实现一个具备水波纹点击效果的图标
            Image(
                painter = drawablePainter(navigationIcon),
                contentDescription = null,
                modifier = Modifier
                    .align(navigationPosition)
                    .padding(
                        start = if (navigationPosition == Alignment.CenterStart)
                            dimensionResource(id = R.dimen.dp_6) else 0.dp,
                        end = if (navigationPosition == Alignment.CenterEnd)
                            dimensionResource(id = R.dimen.dp_6) else 0.dp,
                    )
                    .size(size = dimensionResource(id = R.dimen.dp_42))
                    .padding(all = dimensionResource(id = R.dimen.dp_5))
                    .clip(shape = CircleShape)
                    .composed {
                        // 1200ms内的重复点击将被忽略
                        var lastClickTime by remember { mutableStateOf(0L) }
                        // composed gives each icon its own remembered lastClickTime and
                        // interaction source, kept across recompositions. The ripple is bounded,
                        // so it stays inside the circle clip.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(
                                bounded = true,
                                radius = Dp.Unspecified,
                                color = Color.Unspecified
                            ),
                            onClick = {
                                val currentTime = System.currentTimeMillis()
                                if (currentTime - 1200L >= lastClickTime) {
                                    // lastClickTime starts at 0, so the first tap always passes.
                                    // Example: a tap at 5000 is accepted; a tap at 5800 fails
                                    // because 4600 < 5000; a tap at 6200 passes because 5000 >=
                                    // 5000. Rejected taps leave lastClickTime unchanged, so the
                                    // 1200 ms window always counts from the last accepted tap.
                                    lastClickTime = currentTime
                                    // The timestamp is stored before the callback runs, so a
                                    // second tap that lands while navigation is in progress is
                                    // already throttled.
                                    navigateUp()
                                } else {
                                    // Rejected taps only write a log line and never call the
                                    // callback.
                                    HiLogger.singleton().info("您重复点击啦！")
                                }
                            }
                        )
                    }
                    .padding(all = dimensionResource(id = R.dimen.dp_5)),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(navigationIconColor),
            )
        }

        // 对于Title在仅业务需要时才显示且显示处于中央位置的话
        // 则建议形成单独组件,统一交由父视图布局来处理
        MarqueeTextView(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(0.5f),
            text = title,
            textStyle = titleStyle,
        )

        // The actions row is added after the title, so it draws over the title if their areas
        // overlap.
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = dimensionResource(id = R.dimen.dp_8)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 显示自定义样式的菜单ui
            actionMenuContent()
        }
    }
}

/**
 * The preview passes an empty onNavigationBack so that the back icon is shown.
 */
@Preview
@Composable
private fun PreviewCommonTitleBar() {
    // The fixed width and 58dp height give the Box definite bounds, which the title's half-width
    // fill is measured against.
    CommonTitleBar(
        modifier = Modifier
            .fillMaxWidth()
            .height(58.dp)
            .background(Color.Blue),
        title = "效果预览",
        onNavigationBack = {}
    )
}
