/*
 * Shared navigation enter transition like AppNavEnterTransition, except that it passes true to
 * defaultEnterTransition.
 */
package com.ralmetix.syt.core.route

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

object AppNavEnterTransitionAnimated : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition{
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The scope is ignored, so this flag is the only difference from AppNavEnterTransition.
        return defaultEnterTransition(true)
    }
}
