package com.ralmetix.syt.core.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralmetix.syt.ui.sign.RegisterPage

/**
 * The optional "openId" argument (set when a WeChat login must be bound to an account) goes to the
 * page; without it the page registers a plain account.
 */
@Composable
internal fun AnimatedContentScope.RegisterRoute(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) = RegisterPage(backStackEntry.arguments?.getString(NavRoute.ArgNameOfOpenId), navController)
