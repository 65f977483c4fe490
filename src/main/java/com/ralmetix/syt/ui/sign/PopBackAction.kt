/*
 * Pops the top back-stack entry; the Boolean result, false when nothing was popped, is dropped.
 */
package com.ralmetix.syt.ui.sign

import androidx.navigation.NavHostController

internal class PopBackAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
