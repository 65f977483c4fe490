/*
 * Goes back by popping the top destination off the NavHostController's back stack.
 */
package com.ralmetix.syt.ui.sign

import androidx.navigation.NavHostController

/**
 * 返回处理
 * @property navController NavHostController
 * @constructor
 */
class RegisterPageBackClick(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // The Boolean that popBackStack returns is ignored, so a failed pop goes unreported.
        navController.popBackStack()
    }
}
