/*
 * Shared navigation enter transition that returns defaultEnterTransition() called without
 * arguments.
 */
package com.ralmetix.syt.core.route

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

object AppNavEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The scope is not read, so every pair of routes gets the same enter animation.
        return defaultEnterTransition()
    }
}
