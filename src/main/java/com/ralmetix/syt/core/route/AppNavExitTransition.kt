/*
 * Shared navigation exit transition that returns defaultExitTransition() called without arguments.
 */
package com.ralmetix.syt.core.route

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

object AppNavExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition{
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The scope is not read, so every pair of routes gets the same exit animation.
        return defaultExitTransition()
    }
}
