/*
 * Renders a task panel in a vertical column: a bold white title row, optionally made tappable with
 * a scan icon at its end, above a full-width white button that shows the current task. The title
 * row reacts to taps only when onSweepBarcodeClick is given, and those taps pass through a 1200 ms
 * debounce kept in remembered state. The button forwards every tap to onTaskChooseClick with no
 * such guard.
 */
package com.ralmetix.syt.ui.common.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter
import com.zenvotec.framework.utils.app.HiLogger

/**
 * 选择当前任务
 */
@Composable
fun CommonTaskChoiceView(
    modifier: Modifier = Modifier,
    taskName: String,
    currentTask: String? = null,
    onTaskChooseClick: () -> Unit,
    onSweepBarcodeClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When onSweepBarcodeClick is null the row gets a bare Modifier, so it has no clipping, no
        // ripple and no click handling.
        val mModifier = if (onSweepBarcodeClick != null)
            // The clip is applied before clickable so the ripple stays inside the 5 dp rounded
            // corners.
            Modifier
                .clip(RoundedCornerShape(5.dp))
                .composed {
                    // 防重复点击：距上次点击不足 1200ms 时忽略本次点击
                    var lastClickTime by remember { mutableStateOf(0L) }
                    // Inside composed, lastClickTime is remembered for this use of the modifier,
                    // so it survives recompositions instead of resetting to 0 each time.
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
                                // Example: a tap is accepted at 10,000 ms. A tap at 11,000 gives
                                // 9,800 < 10,000 and is dropped, while a tap at 11,200 gives
                                // 10,000 >= 10,000 and is accepted. Starting from 0, the first tap
                                // passes because the clock value is far above 1200.
                                lastClickTime = currentTime
                                onSweepBarcodeClick()
                            } else {
                                // Rejected taps leave lastClickTime unchanged, so the 1200 ms
                                // window still counts from the last accepted tap.
                                HiLogger.singleton().info("您重复点击啦！")
                            }
                        }
                    )
                }
        else Modifier
        Row(
            modifier = mModifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = taskName,
                style = TextStyle(
                    color = Color.White,
                    fontSize = fontDimensionResource(R.dimen.sp_18),
                    fontWeight = FontWeight.Bold
                )
            )
            // The icon has no click handler of its own; the tap target is the whole row through
            // mModifier.
            if (onSweepBarcodeClick != null) {
                // The weighted Spacer takes the row's leftover width, placing the scan icon after
                // it.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = imagePainter(R.drawable.ic_muck_cars_sweep_bar),
                    contentDescription = null,
                    modifier = Modifier
                        .size(size = dimensionResource(id = R.dimen.dp_26))
                        .clip(CircleShape)
                )
            }
        }
        // currentTask falls back to "无信息" only when it is null; an empty string is passed through
        // as is.
        TextButton(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.dp_8))
                .fillMaxWidth(),
            onClick = onTaskChooseClick,
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
            shape = ShunYunTongTheme.shapes.small,
            contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.dp_12)),
            text = currentTask ?: "无信息",
            textStyle = TextStyle(
                color = with(ShunYunTongTheme) { colors.textPrimaryColor },
                fontSize = fontDimensionResource(R.dimen.sp_18),
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}
