/*
 * Navigates back by popping the controller's back stack; the returned Boolean is discarded.
 */
package com.ralmetix.syt.ui.excavator

import androidx.navigation.NavHostController

internal class PopBackStackAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
