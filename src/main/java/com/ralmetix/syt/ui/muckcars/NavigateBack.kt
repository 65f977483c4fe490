/*
 * Back handler that pops the top destination off the given navigation controller's back stack.
 */
package com.ralmetix.syt.ui.muckcars

import androidx.navigation.NavHostController

private class NavigateBack(private val navCtr: NavHostController) : () -> Unit {
    override fun invoke() {
        navCtr.popBackStack()
    }
}
