/*
 * Each invocation pops the top entry off the given navigation controller's back stack.
 */
package com.ralmetix.syt.ui.petroleum

import androidx.navigation.NavHostController

private class PetroleumWorkBackClick(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
