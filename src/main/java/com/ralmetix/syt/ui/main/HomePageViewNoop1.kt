/*
 * Singleton no-argument function that does nothing when invoked, returning Unit.
 */
package com.ralmetix.syt.ui.main

internal object HomePageViewNoop1 : () -> Unit {
    override fun invoke() = Unit
}
