/*
 * Draws a centered column with a tinted icon above a line of text and runs a click callback when
 * the column is tapped. The click handler drops taps that follow the last accepted one too closely
 * and shows a bounded ripple.
 */
package com.ralmetix.syt.ui.common.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralmetix.syt.R
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter
import com.zenvotec.framework.utils.app.HiLogger

@Composable
fun MenuActionItemView(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int, text: String,
    iconColor: Color = Color.White,
    textStyle: TextStyle = TextStyle(
        color = Color.White,
        fontSize = fontDimensionResource(id = R.dimen.sp_10)
    ),
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier.composed {
            // The timestamp lives in state remembered inside composed, so each use of the modifier
            // keeps its own throttle. It starts at 0, so the first tap is always accepted.
            var lastClickTime by remember { mutableStateOf(0L) }
            val interactionSource = remember { MutableInteractionSource() }
            clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = true,
                    radius = Dp.Unspecified,
                    color = Color.Unspecified
                ),
                onClick = {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Ignore clicks that arrive within 1200 ms of the last accepted one
                    if (currentTimeMillis - 1200L >= lastClickTime) {
                        // Only accepted clicks move the timestamp, so rejected taps never extend
                        // the window. Say the last accepted tap was at 5000: a tap at 6000 gives
                        // 4800 < 5000 and is dropped, while a tap at 6200 gives 5000 >= 5000 and
                        // is accepted.
                        lastClickTime = currentTimeMillis
                        onClick()
                    } else {
                        // Rejected taps are only logged at info level and never reach onClick.
                        HiLogger.singleton().info("您重复点击啦！")
                    }
                }
            )
        },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // The icon's height is 43% of the column's height, and aspectRatio keeps it square. The
        // caller's modifier must therefore bound the height. With the preview's 80 dp the icon is
        // about 34.4 dp. The tint replaces the drawable's own colors with iconColor.
        Image(
            painter = imagePainter(iconId),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight(0.43f)
                .aspectRatio(1f),
            colorFilter = ColorFilter.tint(iconColor)
        )
        Text(text = text, style = textStyle)
    }
}

@Preview
@Composable
private fun PreviewMenuActionItemView(){
    // The preview uses an 80 dp square and a click handler that does nothing.
    MenuActionItemView(
        modifier = Modifier.size(80.dp),
        iconId = R.mipmap.ic_launcher_round,
        text = "配置"){

    }
}
