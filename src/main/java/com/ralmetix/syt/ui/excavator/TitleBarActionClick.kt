/*
 * Forwards a click to onActionClick with its fixed index, undebounced.
 */
package com.ralmetix.syt.ui.excavator

private class TitleBarActionClick(private val onActionClick: (Int) -> Unit, private val index: Int) : () -> Unit {
    override fun invoke() {
        onActionClick(index)
    }
}
