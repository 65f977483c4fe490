/*
 * Shared Boolean callback that ignores its argument and does nothing.
 */
package com.ralmetix.syt.ui.excavator

internal object EmptyBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
