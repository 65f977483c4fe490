/*
 * A no-op callback: invoking it with no arguments does nothing.
 */
package com.ralmetix.syt.ui.excavator

private object CenterContentViewCallback1 : () -> Unit {
    override fun invoke() {}
}
