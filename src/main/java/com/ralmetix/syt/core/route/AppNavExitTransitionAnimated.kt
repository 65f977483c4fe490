/*
 * Shared navigation exit transition like AppNavExitTransition, except that it passes true to
 * defaultExitTransition.
 */
package com.ralmetix.syt.core.route

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

object AppNavExitTransitionAnimated : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition{
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The scope is ignored, so this flag is the only difference from AppNavExitTransition.
        return defaultExitTransition(true)
    }
}
