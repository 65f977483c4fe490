/*
 * Shared callback that accepts an Int and does nothing.
 */
package com.ralmetix.syt.ui.excavator

object NoOpIntAction : (Int) -> Unit {
    override fun invoke(count: Int) {
    }
}
