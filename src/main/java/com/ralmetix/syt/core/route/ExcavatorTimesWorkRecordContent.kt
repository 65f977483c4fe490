/*
 * Adapts ExcavatorTimesWorkRecordPage to the (AnimatedContentScope, NavBackStackEntry) content
 * shape of a navigation destination.
 */
package com.ralmetix.syt.core.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ralmetix.syt.ui.excavator.ExcavatorTimesWorkRecordPage

class ExcavatorTimesWorkRecordContent(private val navController: NavHostController) :
    @Composable ((AnimatedContentScope, NavBackStackEntry) -> Unit) {

    @Composable
    override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // The scope and the entry go unused, so route arguments never reach the page and it gets
        // only the held controller.
        ExcavatorTimesWorkRecordPage(navController)
    }
}
