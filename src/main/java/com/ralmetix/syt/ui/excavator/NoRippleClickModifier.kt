/*
 * Builds a clickable Modifier with no indication, whose clicks go through NoRippleClickAction, by
 * driving the Composer directly instead of being written as a composable. Two remembered values
 * last across recompositions so the debounce spans them: the last accepted click time, which
 * starts at 0 so the first click passes, and an interaction source. Each remember block has its
 * own replaceable group. The groups must open and close in the same order on every composition,
 * because remembered values are looked up by position.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

class NoRippleClickModifier(private val safeTime: Long, private val onActionClick: (Int) -> Unit,
                            private val index: Int) : (Modifier, Composer, Int) -> Modifier {
    @OptIn(ComposeCompilerApi::class)
    override fun invoke(composed: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(-864588223)
        if (isTraceInProgress()) {
            traceEventStart(-864588223, changed, -1,
                "com.ralmetix.syt.utils.view.noRippleClick.<anonymous> (ComposeUtils.kt:113)")
        }
        // Remembered timestamp of the last accepted click
        composer.startReplaceableGroup(-492369756)
        sourceInformation(composer, "CC(remember):Composables.kt#9igjgp")
        var rememberedClickTime = composer.rememberedValue()
        // Composer.Empty means this is the first composition at this position, so a new state is
        // stored and later passes reuse it.
        if (rememberedClickTime == Composer.Empty) {
            rememberedClickTime = mutableStateOf(0L)
            composer.updateRememberedValue(rememberedClickTime)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val lastClickTime = rememberedClickTime as MutableState<Long>
        // Remembered interaction source, shared across recompositions
        composer.startReplaceableGroup(-492369756)
        sourceInformation(composer, "CC(remember):Composables.kt#9igjgp")
        var rememberedSource = composer.rememberedValue()
        if (rememberedSource == Composer.Empty) {
            rememberedSource = MutableInteractionSource()
            composer.updateRememberedValue(rememberedSource)
        }
        composer.endReplaceableGroup()
        val interactionSource = rememberedSource as MutableInteractionSource
        // indication = null removes the ripple. A new NoRippleClickAction is built on each call,
        // but it reads and writes the shared remembered state.
        val modifier = composed.clickable(interactionSource = interactionSource, indication = null,
            onClick = NoRippleClickAction(safeTime, lastClickTime, onActionClick, index))
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Closes the outer group opened on entry and must pair with it.
        composer.endReplaceableGroup()
        return modifier
    }
}
