/*
 * Callback that closes the current page by popping the navigation back stack once.
 */
package com.ralmetix.syt.ui.excavator

import androidx.navigation.NavHostController

class ClosePageAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        //关闭页面
        navController.popBackStack()
    }
}
