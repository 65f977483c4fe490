/*
 * Builds a clickable Modifier that sends a verification code, with a configurable ripple and
 * debounce done by SendVerifyCodeClick. The last-click time is remembered per call site, so every
 * SendVerifyCodeClick made on recomposition checks and updates one shared timestamp.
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
 * **SendVerifyCodeClickable** 发送验证码可点击
 */
private class SendVerifyCodeClickable(
    private val rippleUnbounded: Boolean,
    private val rippleRadius: Dp,
    private val rippleColor: Color,
    private val safeTime: Long,
    private val onSendVerifyCodeClick: () -> Unit
) {

    @Composable
    operator fun invoke(composed: Modifier): Modifier {
        // The remembered timestamp starts at 0, so the first click passes. It is reset only when
        // this call site leaves composition.
        val lastClickTime = remember { mutableStateOf(0L) }
        // The ripple is bounded unless rippleUnbounded is true, and its radius and colour come
        // straight from the fields.
        return composed.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(
                bounded = !rippleUnbounded,
                radius = rippleRadius,
                color = rippleColor
            ),
            onClick = SendVerifyCodeClick(
                safeTime,
                lastClickTime,
                onSendVerifyCodeClick
            )
        )
    }

}
