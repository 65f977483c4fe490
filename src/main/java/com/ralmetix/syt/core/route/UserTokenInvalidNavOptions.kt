package com.ralmetix.syt.core.route

import androidx.navigation.NavOptionsBuilder

/**
 * Home is the root of every logged-in back stack, so popping through it leaves Login alone on the
 * stack after the token has expired.
 */
internal fun NavOptionsBuilder.userTokenInvalidNavOptions() {
    popUpTo(NavRoute.Home.route) { inclusive = true }
    launchSingleTop = true
}
