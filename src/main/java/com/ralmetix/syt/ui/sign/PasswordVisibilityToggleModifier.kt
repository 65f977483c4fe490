/*
 * Adds a rippled click handler that flips the caller's password-visibility flag. Any click that
 * arrives less than safeTime milliseconds after the last accepted click is dropped and logged
 * instead. The flag is the caller's MutableState, so whatever reads it sees the toggle. Being
 * @Composable, this must be invoked during composition.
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

import com.zenvotec.framework.utils.app.HiLogger

/**
 * [AccountInputView]：点击切换控制密码输入框密码可见性的点击事件 Modifier。
 */
internal class PasswordVisibilityToggleModifier(
    private val rippleUnbounded: Boolean,
    private val rippleRadius: Dp,
    private val rippleColor: Color,
    private val safeTime: Long,
    private val isPasswordVisible: MutableState<Boolean>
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
                        isPasswordVisible.value = !isPasswordVisible.value
                    } else {
                        HiLogger.singleton().info("您重复点击啦！")
                    }
                })
    }

}
