/*
 * Builds a clickable Modifier for password login with a configurable ripple and the debounce done
 * by PasswordLoginClick. Because invoke runs inside composition, it remembers the last-click time
 * and the interaction source. A new PasswordLoginClick is made on each recomposition, but it still
 * reads and writes that same timestamp.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * **PasswordLoginClickable** 密码登录可点击
 */
private class PasswordLoginClickable(
    private val rippleUnbounded: Boolean,
    private val rippleRadius: Dp,
    private val rippleColor: Color,
    private val safeTime: Long,
    private val onPasswordLoginClick: () -> Unit
) {

    @Composable
    operator fun invoke(composed: Modifier): Modifier {
        // Starting at 0 lets the first click through. The value is lost, and starts again from 0,
        // when this call site leaves composition.
        val lastClickTime = remember { mutableStateOf(0L) }
        // The ripple is bounded unless rippleUnbounded is set, and the remembered interaction
        // source keeps its state across recompositions.
        return composed.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(
                bounded = !rippleUnbounded,
                radius = rippleRadius,
                color = rippleColor
            ),
            onClick = PasswordLoginClick(
                safeTime,
                lastClickTime,
                onPasswordLoginClick
            )
        )
    }

}
