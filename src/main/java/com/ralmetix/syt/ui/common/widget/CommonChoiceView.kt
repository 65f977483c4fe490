/*
 * Renders a selection panel: a centered title row with a close icon in its top-end corner, above a
 * wrapping, vertically scrollable set of option chips. The composable keeps no state of its own.
 * The caller supplies the choices and the selected index, and receives close and choice taps
 * through callbacks, so the highlight only moves when the caller recomposes it with a new
 * selectedIndex. Each choice is shown through toString(), so any element type works.
 */
package com.ralmetix.syt.ui.common.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.utils.view.click
import com.ralmetix.syt.utils.view.disabledClick
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter
import com.ralmetix.syt.utils.view.noRippleClick

/**
 * 通用选择面板：标题、关闭按钮和流式排列的选项
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun <T> CommonChoiceView(
    modifier: Modifier = Modifier,
    title: String,
    style: TextStyle = TextStyle.Default.copy(
        color = with(ShunYunTongTheme) { colors.textPrimaryColor },
        fontSize = fontDimensionResource(R.dimen.sp_15)
    ),
    choices: List<T>,
    selectedIndex: Int,
    onCloseRequest: () -> Unit,
    onChoiceClick: (index: Int) -> Unit
) {
    // ========= UI =========

    Column(
        modifier = modifier.disabledClick(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title spans the full width so its text stays centered across the whole panel, and
        // the close icon is layered over its top-end corner rather than taking space beside it.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The caller's style is copied with center alignment forced, so any textAlign passed
            // in style is overridden.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.dp_12),
                        vertical = dimensionResource(R.dimen.dp_6)
                    ),
                text = title,
                style = style.copy(textAlign = TextAlign.Center)
            )
            // With a null contentDescription, accessibility services announce nothing for this
            // icon.
            Image(
                modifier = Modifier
                    .align(alignment = Alignment.TopEnd)
                    .size(dimensionResource(R.dimen.dp_28))
                    .noRippleClick {
                        // Only signals the request; the panel does not hide itself, so the caller
                        // must remove it from composition.
                        onCloseRequest.invoke()
                    },
                painter = imagePainter(R.drawable.ic_common_panel_close),
                contentDescription = null
            )
        }
        // Chips wrap to a new row when width runs out, because maxItemsInEachRow of Int.MAX_VALUE
        // leaves width as the only limit. Padding comes after verticalScroll, so it sits inside
        // the scrolled content. The chip whose index equals selectedIndex gets a primary fill, a
        // transparent border and white text; an out-of-range value such as -1 highlights no chip.
        // The chip modifiers clip before background, so the fill follows the shape, and apply
        // click before padding, so the padded area is tappable too.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(state = rememberScrollState())
                .padding(dimensionResource(R.dimen.dp_8)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12), Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12), Alignment.CenterVertically),
            maxItemsInEachRow = Int.MAX_VALUE,
            content = {
                choices.forEachIndexed { index, text ->
                    Text(
                        modifier = Modifier
                            .wrapContentSize()
                            .clip(shape = ShunYunTongTheme.shapes.small)
                            .background(color = if (selectedIndex != index) Color.Transparent else ShunYunTongTheme.colors.primary)
                            .border(
                                width = dimensionResource(R.dimen.dp_1),
                                color = if (selectedIndex == index) Color.Transparent else Color.LightGray,
                                shape = ShunYunTongTheme.shapes.small
                            )
                            .click(rippleUnbounded = true) {
                                // Reports the position in choices, not the value; in the preview,
                                // tapping "桃子" passes 2.
                                onChoiceClick.invoke(index)
                            }
                            .padding(horizontal = dimensionResource(R.dimen.dp_15), vertical = dimensionResource(R.dimen.dp_6)),
                        text = text.toString(),
                        style = TextStyle(
                            color = if (selectedIndex == index) Color.White else with(ShunYunTongTheme) { colors.textPrimaryColor },
                            fontSize = fontDimensionResource(R.dimen.sp_14),
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        )
    }
}

// ============================ 预览(Preview) ============================

@Preview
@Composable
private fun PreviewSampleView() {
    // With selectedIndex 0, the first chip renders highlighted, and both callbacks do nothing.
    CommonChoiceView(
        modifier = Modifier.fillMaxWidth(),
        title = "请选择食物",
        choices = listOf("苹果", "香蕉", "桃子", "栗子", "芒果", "菠萝", "辣子鸡"),
        selectedIndex = 0,
        onCloseRequest = {},
        onChoiceClick = {}
    )
}
