/*
 * Adapts PrivacyPolicyDialog to a content shape that takes only a NavBackStackEntry and no
 * animation scope, the form a dialog destination uses.
 */
package com.ralmetix.syt.core.route

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ralmetix.syt.ui.common.dialog.PrivacyPolicyDialog

class PrivacyPolicyContent(private val navController: NavHostController) :
    @Composable ((NavBackStackEntry) -> Unit) {

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // The entry is unused, and only the held controller is passed on to the dialog.
        PrivacyPolicyDialog(navController)
    }
}
