/*
 * Makes a Modifier clickable with no press indication and throttles clicks before calling
 * onChooseProjectionClick. The remembered last-click state is kept per call site in composition.
 * The click handler reads that state through the companion helpers. It stores the new time when a
 * click is accepted and otherwise only logs a repeat-click message.
 */
package com.ralmetix.syt.ui.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.zenvotec.framework.utils.app.HiLogger

class NoRippleClickModifier(
    private val safeTime: Long,
    private val onChooseProjectionClick: () -> Unit
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(composedModifier: Modifier): Modifier {
        // Starting at 0 lets the first click through; with safeTime 500 and an accepted click at
        // 1000, a click at 1300 is rejected and one at 1500 passes.
        val lastClickTimeState = remember { mutableStateOf(0L) }
        // Remembered so the same source survives recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        val composedModifier2 = composedModifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                val currentTime = System.currentTimeMillis()
                // Only accept the click once safeTime has passed since the last accepted one
                if (currentTime - safeTime >= lastClickTime(lastClickTimeState)) {
                    setLastClickTime(lastClickTimeState, currentTime)
                    onChooseProjectionClick()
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
