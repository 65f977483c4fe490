/*
 * Adapts a two-argument picture callback to a one-argument form, always passing index 1.
 */
package com.ralmetix.syt.ui.excavator

private class ContentViewFirstPickAction(
    private val onTakePicture: (Int, (Boolean) -> Unit) -> Unit,
) : ((Boolean) -> Unit) -> Unit {
    override fun invoke(onResult: (Boolean) -> Unit) {
        onTakePicture(1, onResult)
    }
}
