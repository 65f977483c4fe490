/*
 * Builds a composable Modifier transformer that makes an element clickable with a configured
 * ripple and calls onRegisterClick. A click is dropped when it arrives within safeTime
 * milliseconds of the last accepted click. The timestamp lives in remembered state for this call
 * site.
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
 * 防重复点击的修饰符，点击时进入注册
 */
class LoginPageRegisterClickable constructor(
    private val rippleUnbounded: Boolean,
    private val rippleRadius: Dp,
    private val rippleColor: Color,
    private val safeTime: Long,
    private val onRegisterClick: () -> Unit
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {

        // The timestamp begins at 0, so the first click always passes, and it resets if this call
        // leaves composition.
        val lastClickTime = remember {
            mutableStateOf(0L)
        }

        val interactionSource = remember {
            MutableInteractionSource()
        }

        // The negation of rippleUnbounded is passed as the bounded flag that ripple expects.
        val compactVal = modifier.clickable(interactionSource, ripple(!rippleUnbounded, rippleRadius, rippleColor)) {
            val currTime = System.currentTimeMillis()
            // For example, with safeTime 800 and the last accepted click at 2000, a click at 2500
            // is logged and ignored, while one at 2800 passes.
            if (currTime - safeTime >= lastClickTime.value) {
                lastClickTime.value = currTime
                onRegisterClick()
            } else {
                HiLogger.singleton().info("您重复点击啦！")
            }
        }

        return compactVal
    }
}
