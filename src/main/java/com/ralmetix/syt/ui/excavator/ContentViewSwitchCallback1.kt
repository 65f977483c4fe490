/*
 * A no-op Boolean callback: the received value is ignored.
 */
package com.ralmetix.syt.ui.excavator

private object ContentViewSwitchCallback1 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
