/*
 * Makes a Modifier clickable with a configurable ripple and throttles clicks before calling
 * onSettingsClick. The ripple is bounded unless rippleUnbounded is true, and it uses the given
 * radius and color. A remembered last-accepted time, read and written through the companion
 * helpers, decides each click. Accepted clicks record the current time before the callback runs,
 * and rejected ones only log a repeat-click message.
 */
package com.ralmetix.syt.ui.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.zenvotec.framework.utils.app.HiLogger

class TitleBarClickModifier(
    private val rippleUnbounded: Boolean,
    private val rippleRadius: Dp,
    private val rippleColor: Color,
    private val safeTime: Long,
    private val onSettingsClick: () -> Unit
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(composedModifier: Modifier): Modifier {
        // An initial 0 accepts the first click; with safeTime 300 and the last accepted click at
        // 2000, a click at 2200 only logs and one at 2300 fires.
        val lastClickTimeState = remember { mutableStateOf(0L) }
        val interactionSource = remember { MutableInteractionSource() }
        val composedModifier2 = composedModifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(
                bounded = !rippleUnbounded,
                radius = rippleRadius,
                color = rippleColor
            ),
            onClick = {
                val currentTime = System.currentTimeMillis()
                // Only accept the click once safeTime has passed since the last accepted one
                if (currentTime - safeTime >= lastClickTime(lastClickTimeState)) {
                    setLastClickTime(lastClickTimeState, currentTime)
                    onSettingsClick()
                } else {
                    HiLogger.singleton().info("您重复点击啦！")
                }
            }
        )
        return composedModifier2
    }
    companion object {
        private fun lastClickTime(lastClickTime: MutableState<Long>): Long {
            return lastClickTime.value
        }
        private fun setLastClickTime(lastClickTime: MutableState<Long>, value: Long) {
            lastClickTime.value = value
        }
    }
}
