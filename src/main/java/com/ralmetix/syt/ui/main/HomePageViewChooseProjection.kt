/*
 * Wraps onChooseProjectionClick as a no-argument function that calls it directly.
 */
package com.ralmetix.syt.ui.main

internal class HomePageViewChooseProjection(
    private val onChooseProjectionClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onChooseProjectionClick()
}
