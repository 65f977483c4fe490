/*
 * Builds a clickable modifier with a configurable ripple that starts the given activity-result
 * launcher with a null input. Taps that arrive within safeTime milliseconds of the last accepted
 * tap are dropped. clickWithGuard is a member extension, so callers need an instance in scope. Its
 * remembered timestamp and interaction source persist per call site across recompositions.
 */
package com.ralmetix.syt.ui.petroleum

import androidx.activity.compose.ManagedActivityResultLauncher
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

private class DeviceNoInputClickModifier(
    private val rippleUnbounded: Boolean,
    private val rippleRadius: Dp,
    private val rippleColor: Color,
    private val safeTime: Long,
    private val sweepBarcodeLauncher: ManagedActivityResultLauncher<Any?, *>,
) {
    @Composable
    fun Modifier.clickWithGuard(): Modifier {

        val lastClickTime = remember { mutableStateOf(0L) }
        val interactionSource = remember { MutableInteractionSource() }
        return this.clickable(
            interactionSource = interactionSource,
            indication = ripple(
                bounded = !rippleUnbounded,
                radius = rippleRadius,
                color = rippleColor
            ),
        ) {
            val currentTime = System.currentTimeMillis()
            // A tap is accepted only once at least safeTime has passed. With safeTime 1200 and a
            // last accepted tap at 10000, a tap at 10800 is dropped and one at 11200 passes.
            // Dropped taps leave the timestamp unchanged, so they never extend the wait.
            if (currentTime - safeTime >= lastClickTime.value) {
                lastClickTime.value = currentTime
                sweepBarcodeLauncher.launch(null)
            } else {
                HiLogger.singleton().info("您重复点击啦！")
            }
        }
    }
}
