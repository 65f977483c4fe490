package com.ralmetix.syt.ui.excavator

import androidx.navigation.NavHostController

internal class PopBackStackAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // The Boolean result is ignored; an empty back stack just returns false.
        navController.popBackStack()
    }
}
