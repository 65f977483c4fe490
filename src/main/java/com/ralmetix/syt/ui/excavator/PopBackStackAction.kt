package com.ralmetix.syt.ui.excavator

import androidx.navigation.NavHostController

/**
 * popBackStack's Boolean result is not used; nothing happens here when nothing was popped.
 */
private class PopBackStackAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
