/*
 * Adds a rippled click handler that calls onSendVerifyCodeClick. Any click that arrives less than
 * safeTime milliseconds after the last accepted click is dropped and logged instead. The timestamp
 * is remembered at the call site, so it survives recomposition and starts at 0. As a @Composable
 * function, it must be invoked during composition.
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

import com.zenvotec.framework.utils.app.HiLogger

/**
 * 获取点击事件后发送请求验证码 Modifier。
 */
internal class SendVerifyCodeClickModifier(
    private val rippleUnbounded: Boolean,
    private val rippleRadius: Dp,
    private val rippleColor: Color,
    private val safeTime: Long,
    private val onSendVerifyCodeClick: () -> Unit
) : @Composable (Modifier) -> Modifier {

    @Composable
    override fun invoke(composed: Modifier): Modifier {
        // 上次点击时间，用于避免快速点击问题。
        val lastClickTime = remember { mutableStateOf(0L) }

        return composed.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(!rippleUnbounded, rippleRadius, rippleColor),
                onClick = {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - safeTime >= lastClickTime.value) {
                        lastClickTime.value = currentTimeMillis
                        onSendVerifyCodeClick()
                    } else {
                        HiLogger.singleton().info("您重复点击啦！")
                    }
                })
    }

}
