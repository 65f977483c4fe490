/*
 * Shared callback object whose invocation does nothing at all.
 */
package com.ralmetix.syt.ui.muckcars.dialog

internal object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
