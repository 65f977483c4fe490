/*
 * Binds a list index so invoking it calls onItemClick with it.
 */
package com.ralmetix.syt.ui.main

internal class HomePageModuleListItemClick(
    private val onItemClick: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onItemClick(index)
    }
}
