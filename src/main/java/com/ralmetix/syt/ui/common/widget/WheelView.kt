/*
 * Shows a list of strings as a scrolling wheel in which the middle of three rows holds the current
 * choice, and reports that choice when scrolling stops. WheelView keeps a LazyColumn with one
 * blank row above and one below the entries, so list index i + 1 holds dataSource[i]. The first
 * visible list index therefore names the entry in the middle row. This index drives both the
 * highlight and the snap that runs when a scroll ends. Two private row composables draw the blank
 * and text rows at the same fixed height.
 */
package com.ralmetix.syt.ui.common.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.ralmetix.syt.R
import com.ralmetix.syt.utils.view.dip2pixel
import com.ralmetix.syt.utils.view.fontDimensionResource
import kotlinx.coroutines.launch

/**
 * @desc 滚轮选择器
 */
@Composable
fun WheelView(
    modifier: Modifier = Modifier,
    selectedPosition: Int = -1,
    dataSource: List<String>,
    onItemSelected: (String) -> Unit = {},
) {
    val dp40pixel = dip2pixel(dimensionResource(id = R.dimen.dp_40))
    val listState: LazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    var selectedItem by remember { mutableStateOf<String?>(null) }
    // Deriving from firstVisibleItemIndex means rows recompose only when that index changes, not
    // on every pixel of offset. The highlight skips the half-row rounding used when a scroll ends,
    // so mid-scroll it can differ from the entry that is finally reported.
    val selectedIndex = remember {  derivedStateOf { listState.firstVisibleItemIndex } }
    // The effect enters composition when a scroll starts. It leaves, running onDispose, once the
    // scroll ends and this branch drops out. The snap and the report therefore happen once per
    // scroll rather than on every frame.
    if (listState.isScrollInProgress) {
        DisposableEffect(Unit) {
            onDispose {
                // The leading spacer shifts list indices by one, so first visible index i puts
                // dataSource[i] in the middle row. The index moves to the next entry once the
                // offset reaches half a row.
                val index = if (listState.firstVisibleItemScrollOffset >= dp40pixel.toFloat() / 2f) {
                    listState.firstVisibleItemIndex + 1
                } else listState.firstVisibleItemIndex
                // selectedItem starts as null, so the first settled scroll always reports. Later,
                // landing again on the same entry stays silent.
                if (selectedItem != dataSource[index]) {
                    selectedItem = dataSource[index]
                    onItemSelected(selectedItem!!)
                }
                // Scrolling to list index i puts dataSource[i] in the middle row. A wheel already at
                // rest on a row is left alone, or each snap would start the next one.
                if (listState.firstVisibleItemScrollOffset != 0) coroutineScope.launch {
                    listState.animateScrollToItem(index)
                }
            }
        }
    }

    // Runs again whenever selectedPosition changes. The default of -1 scrolls to list index 0,
    // which puts dataSource[0] in the middle row.
    LaunchedEffect(selectedPosition) {
        listState.animateScrollToItem(if (selectedPosition == -1) 0 else selectedPosition)
    }

    // Each overlay is one row tall. The first covers the top row and the second begins two rows
    // down, so both assume the box is three rows high.
    Box(
        modifier = modifier
            .drawWithContent {
                drawContent()
                drawRect(
                    brush = Brush.verticalGradient(
                        0f to Color.White,
                        0.5f to Color.Transparent
                    ),
                    topLeft = Offset.Zero,
                    size = Size(size.width, dp40pixel.toFloat()),
                )
                drawRect(
                    brush = Brush.verticalGradient(
                        0.5f to Color.Transparent,
                        1f to Color.White
                    ),
                    topLeft = Offset(0f, dp40pixel.toFloat() * 2f),
                    size = Size(size.width, dp40pixel.toFloat()),
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState
        ) {
            // Without this blank row and the one at the end, the first and last entries could
            // never reach the middle row.
            item { DateItemView() }
            itemsIndexed(dataSource) { index, it ->
                // 纯数字补零至两位
                var itemValue = it
                // Only all-digit strings are reformatted. For example, "7" becomes "07", while
                // "12" and "123" stay unchanged.
                if (itemValue.matches(Regex("^\\d+$"))) {
                    itemValue = "%02d".format(it.toInt())
                }
                DateItemView(
                    text = itemValue,
                    isSelected = selectedIndex.value == index
                )
            }
            item { DateItemView() }
        }
    }
}

/**
 * A blank padding row. Its height must match the text row, or the half-row rounding and the
 * overlays will no longer line up.
 */
@Composable
private fun DateItemView(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_40)),
    )
}

@Composable
private fun DateItemView(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_40)),
        contentAlignment = Alignment.Center
    ) {
        // Font weight, size and colour all change together with isSelected.
        val fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
        val fontSize = fontDimensionResource(
            id = if (isSelected) {
                R.dimen.sp_16
            } else {
                R.dimen.sp_14
            },
        )
        val textColor = colorResource(
            id = if (isSelected) {
                R.color.theme_color
            } else {
                R.color.text_primary_color
            }
        )
        Text(
            text = text,
            style = TextStyle(
                color = textColor,
                fontSize = fontSize,
                fontWeight = fontWeight,
            )
        )
    }

}

/**
 * The preview is sized to exactly three rows to match the overlay layout. It uses the default
 * selectedPosition, so the first entry starts in the middle.
 */
@Preview
@Composable
private fun PreviewWheelView() {
    WheelView(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_40) * 3),
        dataSource = listOf("橘子", "香水", "苹果", "梨子"),
    )
}
