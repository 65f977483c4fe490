/*
 * Draws a tappable row of a check icon and a bold white label, and reports taps through a callback
 * instead of keeping its own checked state. The caller owns isChecked and must pass the new value
 * back for the icon to change. A remembered timestamp inside the row's click modifier drops taps
 * that arrive too soon after the last accepted one.
 */
package com.ralmetix.syt.ui.common.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter
import com.zenvotec.framework.utils.app.HiLogger

@Composable
fun CommonCheckBox(
    modifier: Modifier = Modifier,
    text: String,
    isChecked: Boolean = false,
    onValueChanged: (checked: Boolean) -> Unit
) {
    // Clipping comes before clickable so the bounded ripple stays inside the theme's medium shape.
    Row(
        modifier = modifier
            .clip(ShunYunTongTheme.shapes.medium)
            .composed {
                // Remembered inside composed, so the debounce window survives recomposition;
                // starting at 0 lets the first tap through.
                var lastClickTime by remember { mutableStateOf(0L) }
                val interactionSource = remember { MutableInteractionSource() }
                clickable(
                    interactionSource = interactionSource,
                    indication = ripple(
                        bounded = true,
                        radius = Dp.Unspecified,
                        color = Color.Unspecified
                    )
                ) {
                    val currentTime = System.currentTimeMillis()
                    // Ignore clicks arriving within 1200 ms of the last accepted one
                    if (currentTime - 1200L >= lastClickTime) {
                        lastClickTime = currentTime
                        // Sends the opposite of the current prop, so if the caller never updates
                        // isChecked, repeated taps keep sending the same value.
                        onValueChanged(!isChecked)
                    } else {
                        HiLogger.singleton().info("您重复点击啦！")
                    }
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is chosen from isChecked alone and has no content description, so the label is
        // the only text in the row.
        Image(
            painter = imagePainter(if (isChecked) R.drawable.ic_common_checkbox_checked else R.drawable.ic_common_checkbox_uncheck),
            contentDescription = null,
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.dp_8))
                .size(dimensionResource(R.dimen.dp_28))
        )
        Text(
            text = text,
            style = TextStyle(
                color = Color.White,
                fontSize = fontDimensionResource(R.dimen.sp_18),
                fontWeight = FontWeight.Bold
            )
        )
    }
}
