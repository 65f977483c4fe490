/*
 * Zero-argument callback that pops the top destination off the held navigation controller's back
 * stack.
 */
package com.ralmetix.syt.ui.petroleum

import androidx.navigation.NavHostController

class PopBackStackAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
