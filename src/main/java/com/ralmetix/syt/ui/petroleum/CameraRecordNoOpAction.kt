/*
 * Action that takes no arguments and does nothing when invoked.
 */
package com.ralmetix.syt.ui.petroleum

private object CameraRecordNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
