/*
 * Builds a clickable Modifier with a ripple indication that forwards clicks to onContentClick,
 * ignoring repeats within safeTime milliseconds of the last accepted click. The last accepted time
 * and the interaction source are remembered per call site, so the guard holds across
 * recompositions.
 */
package com.ralmetix.syt.ui.muckcars.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.zenvotec.framework.utils.app.HiLogger

internal class HomePageClickGuard2(
    private val rippleUnbounded: Boolean,
    private val rippleRadius: Dp,
    private val rippleColor: Color,
    private val safeTime: Long,
    private val onContentClick: () -> Unit,
) {
    @Composable
    operator fun invoke(content: Modifier): Modifier {
        // Remembered so the timestamp survives recomposition; starting at 0 lets the first click
        // through, because the current time minus safeTime is far above zero.
        val lastClickTime = remember { mutableStateOf(0L) }
        // A remembered source keeps the ripple's press state tied to the same element between
        // recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        var color = content.clickable(
            interactionSource = interactionSource,
            indication = ripple(!rippleUnbounded, rippleRadius, rippleColor),
            onClickLabel = null,
            role = null,
            onClick = {
                // Clicks arriving within safeTime of the last accepted one are only logged
                val current: Long = System.currentTimeMillis()
                if (current - safeTime >= lastClickTime.value) {
                    lastClickTime.value = current
                    onContentClick.invoke()
                } else {
                    HiLogger.singleton().info("您重复点击啦！")
                }
            }
        )
        // The caller must apply this returned chain; the incoming content Modifier is only
        // extended, not changed in place.
        return color
    }

}
