/*
 * Builds a composable Modifier transformer that attaches a throttled, ripple-styled click handler
 * calling onRetrieverPasswordClick. The last accepted click time is kept in remembered state, and
 * any click closer than safeTime milliseconds to it is only logged.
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
 * 防重复点击的修饰符，点击时进入找回密码
 */
class LoginPageRetrieverPasswordClickable constructor(
    private val rippleUnbounded: Boolean,
    private val rippleRadius: Dp,
    private val rippleColor: Color,
    private val safeTime: Long,
    private val onRetrieverPasswordClick: () -> Unit
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {

        // Because the timestamp starts at 0, the first click passes; remember keeps it across
        // recompositions of the same call site.
        val lastClickTime = remember {
            mutableStateOf(0L)
        }

        // The interaction source is remembered so that the ripple keeps the same press source
        // across recompositions.
        val interactionSource = remember {
            MutableInteractionSource()
        }

        val compactVal = modifier.clickable(interactionSource, ripple(!rippleUnbounded, rippleRadius, rippleColor)) {
            val currTime = System.currentTimeMillis()
            // The comparison is inclusive: a click exactly safeTime milliseconds after the last
            // accepted one is accepted.
            if (currTime - safeTime >= lastClickTime.value) {
                lastClickTime.value = currTime
                onRetrieverPasswordClick()
            } else {
                HiLogger.singleton().info("您重复点击啦！")
            }
        }

        return compactVal
    }
}
