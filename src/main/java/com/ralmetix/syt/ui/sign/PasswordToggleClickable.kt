/*
 * Produces a clickable Modifier with a configurable ripple whose click flips the caller-owned
 * passwordVisible state through PasswordToggleClick. The debounce timestamp is remembered here for
 * each call site. Visibility stays with the caller, so anything reading it sees each accepted
 * toggle.
 */
package com.ralmetix.syt.ui.sign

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

/**
 * **PasswordToggleClickable** 密码切换可点击
 */
private class PasswordToggleClickable(
    private val rippleUnbounded: Boolean,
    private val rippleRadius: Dp,
    private val rippleColor: Color,
    private val safeTime: Long,
    private val passwordVisible: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(composed: Modifier): Modifier {
        // Kept with remember so the new PasswordToggleClick built on each recomposition shares one
        // timestamp. The initial 0 lets the first click through.
        val lastClickTime = remember { mutableStateOf(0L) }
        // Only the ripple and the click handler vary; the interaction source is remembered to keep
        // its state across recompositions.
        return composed.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(
                bounded = !rippleUnbounded,
                radius = rippleRadius, color =
                rippleColor
            ),
            onClick = PasswordToggleClick(
                safeTime,
                lastClickTime,
                passwordVisible
            )
        )
    }

}
