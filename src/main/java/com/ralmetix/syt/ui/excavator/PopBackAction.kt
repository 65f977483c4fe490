/*
 * Callback that returns to the previous page by popping the back stack.
 */
package com.ralmetix.syt.ui.excavator

import androidx.navigation.NavHostController

class PopBackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        //返回
        navController.popBackStack()
    }
}
