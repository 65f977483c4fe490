/*
 * Tick callback that stores its second argument as the countdown millis and ignores the first.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.runtime.MutableLongState

internal class UpdateMillisVariant(
    private val millisVariantDelegate: MutableLongState,
) : (Long, Long) -> Unit {
    override fun invoke(
        first: Long,
        second: Long,
    ) {
        millisVariantDelegate.longValue = second
    }
}
