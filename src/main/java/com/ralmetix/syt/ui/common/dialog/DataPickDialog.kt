/*
 * Shows a modal dialog that lists items of any type as tappable rows and reports the tapped row's
 * index and item through onItemSelected, leaving the decision to close it to the caller. A white
 * header holds the title and a close icon that calls onDismissRequest. Below it sit a thin divider
 * and a scrolling list whose rows show each item's text and a check icon tinted to mark
 * selectedIndex. A preview renders it with five strings and the first one selected.
 */
package com.ralmetix.syt.ui.common.dialog

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.FullScreenEffectForDialogWithDialog
import com.ralmetix.syt.utils.view.click
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter

/**
 * 通用数据选择弹窗
 */
@Composable
fun <E> DataPickDialog(
    fullScreen: Boolean = false,
    title: String? = null,
    selectedIndex: Int? = null,
    dataSource: List<E>,
    onItemSelected: (index: Int, data: E) -> Unit,
    properties: DialogProperties = DialogProperties(),
    onDismissRequest: () -> Unit = {}
) {
    // The caller's properties and onDismissRequest go straight to Dialog, so with default
    // DialogProperties a back press or an outside tap reaches the same callback as the close icon.
    Dialog(properties = properties, onDismissRequest = onDismissRequest) {
        // Called first inside the dialog content and given the fullScreen flag before any layout
        // is emitted.
        FullScreenEffectForDialogWithDialog(fullScreen = fullScreen)
        // Clipping the column rounds the header's top corners and the list's bottom corners,
        // because each child fills the width and paints its own white background.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12))),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White)
                    .padding(vertical = dimensionResource(R.dimen.dp_8)),
                contentAlignment = Alignment.Center
            ) {
                // A null title falls back to fixed placeholder text, so the header is never blank.
                Text(
                    text = title ?: "请输入Title",
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = fontDimensionResource(R.dimen.sp_17)
                    )
                )
                // Aligned to the header's end and moved 12dp inward, so the icon's position does
                // not depend on the centred title's length.
                Image(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .offset(x = -dimensionResource(R.dimen.dp_12))
                        .size(dimensionResource(R.dimen.dp_22))
                        .clip(CircleShape)
                        .click(
                            rippleUnbounded = true,
                            rippleRadius = Dp.Unspecified,
                            rippleColor = Color.Unspecified,
                            safeTime = 1200L
                        ) {
                            // This only calls the callback; the dialog disappears only when the
                            // caller stops composing it.
                            onDismissRequest.invoke()
                        },
                    painter = imagePainter(R.drawable.ic_common_cicle_close_outlined),
                    colorFilter = ColorFilter.tint(color = Color.Black),
                    contentDescription = null,
                )
            }
            // The grey background is drawn after the white one on a 1dp-tall box, so a light grey
            // line separates the header from the list.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White)
                    .height(dimensionResource(R.dimen.dp_1))
                    .background(color = Color(0xFFF5F5F5)),
            )
            // The minimum height keeps the list at least 160dp tall even with an empty dataSource;
            // no maximum is set here.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = dimensionResource(R.dimen.dp_160))
                    .background(color = Color.White),
            ) {
                // Rows are built by position, so the index given to onItemSelected matches
                // dataSource; tapping the third row passes (2, dataSource[2]).
                items(
                    count = dataSource.size) { index ->
                    val item = dataSource[index]
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(R.dimen.dp_42))
                            .click(
                                rippleUnbounded = true,
                                rippleRadius = Dp.Unspecified,
                                rippleColor = Color.Unspecified,
                                safeTime = 1200L
                            ) {
                                // Tapping does not move the check mark itself; the highlight
                                // changes only when the caller recomposes with a new
                                // selectedIndex.
                                onItemSelected.invoke(index, item)
                            }
                            .padding(horizontal = dimensionResource(R.dimen.dp_12)),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label is the item's toString, so E needs a readable toString; a data
                        // class prints its property names and values.
                        Text(
                            text = item.toString(),
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = fontDimensionResource(R.dimen.sp_15)
                            )
                        )
                        // The weighted spacer takes the leftover width and pushes the check icon
                        // to the row's end.
                        Spacer(modifier = Modifier.weight(1f))
                        // With selectedIndex = 0, row 0 gets the theme primary tint and every
                        // other row light grey; null or an out-of-range index leaves every row
                        // grey.
                        Image(
                            modifier = Modifier
                                .size(dimensionResource(R.dimen.dp_20))
                                .clip(CircleShape),
                            painter = imagePainter(R.drawable.ic_common_checkbox_checked),
                            colorFilter = ColorFilter.tint(color = if (selectedIndex == null || index != selectedIndex) Color.LightGray else ShunYunTongTheme.colors.primary),
                            contentDescription = null,
                        )
                    }
                    // Every row, including the last, is followed by its own 1dp divider.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = Color.White)
                            .height(dimensionResource(R.dimen.dp_1))
                            .background(color = Color(0xFFF5F5F5)),
                    )
                }
            }
        }
    }
}

//region Preview
@Preview(
    name = "DefaultPreview",
    showSystemUi = false,
    showBackground = false,
    backgroundColor = 0x000fffff,
    device = Devices.PIXEL_4,
    uiMode = UI_MODE_NIGHT_YES,
)
/**
 * Night mode barely changes this preview, since the header and rows use fixed white and black;
 * only the theme's primary tint can differ.
 */
@Composable
private fun DefaultPreview() {
    val list = listOf(
        "苹果",
        "水果",
        "香蕉",
        "梨子",
        "花生"
    )
    // The no-op callback means tapping rows in the preview does nothing, and selectedIndex 0 marks
    // the first entry.
    DataPickDialog(
        title = "请选择类型",
        selectedIndex = 0,
        dataSource = list,
        onItemSelected = { _, _ -> }
    )
}
//endregion
