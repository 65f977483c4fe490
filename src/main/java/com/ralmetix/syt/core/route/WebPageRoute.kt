package com.ralmetix.syt.core.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralmetix.syt.data.nav.NavTypeExtensions
import com.ralmetix.syt.ui.common.page.WebViewPage

/**
 * The "url" and "additionalHttpHeaders" arguments built by NavRoute.WebPage.buildRoute reach the
 * page; the headers arrive as a JSON object of strings.
 */
@Composable
internal fun AnimatedContentScope.WebPageRoute(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    val arguments = backStackEntry.arguments
    WebViewPage(
        webUrl = arguments?.getString(NavRoute.ArgNameOfUrl),
        additionalHttpHeaders = arguments?.getString(NavRoute.ArgNameOfHeaders)
            ?.let { NavTypeExtensions.createStringMapType().parseValue(it) } ?: emptyMap(),
        navController = navController
    )
}
