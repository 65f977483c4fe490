/*
 * Wraps screen content in a modal bottom sheet that shows a centered title over a list of
 * selectable strings, each row with a divider above it and a tinted check icon. A tap first passes
 * SelectableItemView's click debounce, then BottomSheetLayout's handler reports either null or the
 * tapped string and hides the sheet only in the second case. Selection is not stored here: the
 * caller owns selectedItem and must pass back what onItemSelected reports before the check marks
 * change.
 */
package com.ralmetix.syt.ui.common.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.utils.view.imagePainter
import com.zenvotec.framework.utils.app.HiLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun BottomSheetLayout(
    sheetState: ModalBottomSheetState,
    title: String,
    selectedItem: String?,
    cancelSelected: Boolean = true,
    dataSource: List<String>,
    onItemSelected: (String?) -> Unit,
    content: @Composable () -> Unit
) {
    // The sheet is shown or hidden only through the caller's sheetState; this function hides it
    // after a new pick but never shows it.
    ModalBottomSheetLayout(
        modifier = Modifier.fillMaxSize(),
        sheetContent = {
            val coroutineScope: CoroutineScope = rememberCoroutineScope()
            Text(
                modifier = Modifier
                    .align(CenterHorizontally)
                    .padding(horizontal = 0.dp, vertical = dimensionResource(id = R.dimen.dp_12)),
                text = title, style = ShunYunTongTheme.typography.h6
            )
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeightIn(min = dimensionResource(id = R.dimen.dp_240)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = CenterHorizontally,
            ) {
                // The lambda parameter shadows the sheet's title, so inside this block title is
                // the row text; with no key given, rows are keyed by position, and duplicate
                // strings all show as selected when one matches.
                items(dataSource) { title: String ->
                    SelectableItemDivider()
                    SelectableItemView(
                        text = title,
                        isSelected = selectedItem == title
                    ) {
                        // With cancelSelected true and selectedItem "A", tapping "A" reports null
                        // and leaves the sheet open, while tapping "B" reports "B" and hides it;
                        // with cancelSelected false, tapping "A" reports "A" again and hides.
                        if (cancelSelected && selectedItem == title) {
                            onItemSelected(null)
                        } else {
                            onItemSelected(title)
                            // hide() suspends, so it runs in the scope remembered by the sheet
                            // content, after onItemSelected has already returned.
                            coroutineScope.launch { sheetState.hide() }
                        }
                    }
                }
            }
        },
        sheetState = sheetState,
        sheetShape = ShunYunTongTheme.shapes.small.copy(bottomStart = CornerSize(0), bottomEnd = CornerSize(0)),
        sheetBackgroundColor = Color.White,
        content = content
    )
}

/**
 * Lays out the text, a spacer and the check icon in one clickable row whose padding sits inside
 * the ripple area.
 */
@Composable
private fun SelectableItemView(modifier: Modifier = Modifier, text: String, isSelected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .composed {
                //禁止1.2秒内连续点击两次
                var lastClickTime by remember { mutableStateOf(0L) }
                // composed gives each row its own remembered lastClickTime and interaction source,
                // so the debounce is per row, not shared across the list.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, radius = Dp.Unspecified, color = Color.Unspecified)
                ) {
                    val nowTimes = System.currentTimeMillis()
                    // lastClickTime starts at 0, so the first tap passes; a tap 800 ms after an
                    // accepted one fails, since now minus 1200 is below it, and is only logged,
                    // while one 1200 ms or more later passes. Only accepted taps reset the timer.
                    if (nowTimes - 1200L >= lastClickTime) {
                        lastClickTime = nowTimes
                        onClick.invoke()
                    } else HiLogger.singleton().info("您重复点击啦！")
                }
            }
            .padding(dimensionResource(id = R.dimen.dp_12)), //添加共用的padding
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text, style = ShunYunTongTheme.typography.body1)
        // The weighted spacer takes all leftover width, pushing the icon to the row's end.
        Spacer(Modifier.weight(1f))
        //选中时使用主题色染色，未选中时使用次要文字颜色
        imagePainter(R.drawable.ic_common_checkbox_checked).let {
            // The same checked drawable is drawn in both states, so the tint alone shows whether
            // the row is selected.
            Image(
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.dp_20))
                    .clip(CircleShape),
                contentDescription = null,
                painter = it,
                colorFilter = ColorFilter.tint(
                    if (isSelected) ShunYunTongTheme.colors.primary
                    else with(ShunYunTongTheme) { colors.textSecondaryColor }
                )
            )
        }
    }
}

@Composable
private fun SelectableItemDivider() {
    // Drawn above each row, so the first row has a line on top and the last row has none below it.
    Divider(modifier = Modifier.fillMaxWidth().height(dimensionResource(id = R.dimen.dp_1)), color = Color(0xFFF5F5F5))
}
