/*
 * Back action that pops the top destination off the navigation back stack.
 */
package com.ralmetix.syt.ui.excavator

import androidx.navigation.NavHostController

internal class ExcavatorTimesWorkPage1Lambda11(
    private val navController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
