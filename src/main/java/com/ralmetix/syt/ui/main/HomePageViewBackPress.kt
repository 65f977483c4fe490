/*
 * Wraps onBackPress as a no-argument function that simply calls it.
 */
package com.ralmetix.syt.ui.main

internal class HomePageViewBackPress(
    private val onBackPress: () -> Unit
) : () -> Unit {
    override fun invoke() = onBackPress()
}
