/*
 * Passes the given Int type straight through to onModuleItemClick unchanged.
 */
package com.ralmetix.syt.ui.main

internal class HomePageViewModuleItem(
    private val onModuleItemClick: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(type: Int) = onModuleItemClick(type)
}
