/*
 * Accepts an Int and does nothing, serving as an empty item callback.
 */
package com.ralmetix.syt.ui.main

internal object HomePageModuleListNoop : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
