/*
 * A no-op callback: invoking it with no arguments does nothing.
 */
package com.ralmetix.syt.ui.excavator

private object ContentViewCallback5 : () -> Unit {
    override fun invoke() {}
}
