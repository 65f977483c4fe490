/*
 * Builds a composable Modifier transformer that adds a ripple-styled click handler toggling
 * passwordVisibleState. Clicks within safeTime milliseconds of the last accepted one are dropped.
 * The throttle timestamp is remembered inside the composition, not supplied by the caller as in
 * LoginPageAboutUsClick.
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
 * 防重复点击的修饰符，点击时切换密码可见性
 */
class LoginPagePasswordClickable constructor(
    private val rippleUnbounded: Boolean,
    private val rippleRadius: Dp,
    private val rippleColor: Color,
    private val safeTime: Long,
    private val passwordVisibleState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {

        // Starting at 0 lets the first click pass for any realistic clock value; remember keeps
        // the timestamp across recompositions but drops it when this call leaves composition.
        val lastClickTime = remember {
            mutableStateOf(0L)
        }

        val interactionSource = remember {
            MutableInteractionSource()
        }

        // The first argument of ripple means bounded, so it is the negation of rippleUnbounded.
        val compactVal = modifier.clickable(interactionSource, ripple(!rippleUnbounded, rippleRadius, rippleColor)) {
            val currTime = System.currentTimeMillis()
            // Rejected clicks leave the timestamp untouched, so steady tapping does not extend the
            // blocked window.
            if (currTime - safeTime >= lastClickTime.value) {
                lastClickTime.value = currTime
                // Each accepted click writes the shared state, so composables reading
                // passwordVisibleState recompose with the flipped value.
                passwordVisibleState.value = passwordVisibleState.value.not()
            } else {
                HiLogger.singleton().info("您重复点击啦！")
            }
        }

        return compactVal
    }
}
