/*
 * Builds a clickable modifier with a ripple that drops rapid repeat clicks. Inside composition it
 * remembers the last accepted click time and an interaction source. Its handler calls
 * onContentClick only once safeTime ms have passed, and rejected clicks are only logged.
 */
package com.ralmetix.syt.ui.excavator.dialog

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

class DebouncedClickModifier(
    private val rippleUnbounded: Boolean,
    private val rippleRadius: Dp,
    private val rippleColor: Color,
    private val safeTime: Long,
    private val onContentClick: () -> Unit,
) {
    @Composable
    operator fun invoke(composed: Modifier): Modifier {
        // Starting at 0 lets the first click through, and remember keeps the value across
        // recompositions.
        val lastClickTime = remember { mutableStateOf(0L) }
        val interactionSource = remember { MutableInteractionSource() }
        return composed
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = !rippleUnbounded, radius = rippleRadius, color = rippleColor,
                ),
                onClick = {
                    // Clicks arriving within safeTime ms of the last accepted click are ignored
                    val currentClickTime = System.currentTimeMillis()
                    if (currentClickTime - safeTime >= lastClickTime.value) {
                        // With safeTime 500 and a last accepted click at 1000, a click at 1400 is
                        // dropped and one at 1500 becomes the new reference.
                        lastClickTime.value = currentClickTime
                        onContentClick()
                    } else {
                        HiLogger.singleton().info("您重复点击啦！")
                    }
                },
            )
    }
}
