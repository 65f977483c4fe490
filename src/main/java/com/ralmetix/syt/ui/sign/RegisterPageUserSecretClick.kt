/*
 * Opens the user privacy page by navigating to a web route built from the current Context and a
 * fixed page address.
 */
package com.ralmetix.syt.ui.sign

import android.content.Context

import androidx.navigation.NavHostController

import com.ralmetix.syt.core.route.NavRoute

/**
 * 点击用户隐私协议处理
 * @property navController NavHostController
 * @property localContext Context
 * @constructor
 */
class RegisterPageUserSecretClick(
    private val navController: NavHostController,
    private val localContext: Context
) : () -> Unit {
    override fun invoke() {
        // By default each click pushes a new destination, so repeated taps can stack several
        // copies of the page.
        navController.navigate(
            route = NavRoute.WebPage.buildRoute(
                localContext,
                "http://app-host.example/com/usersecret"
            )
        )
    }
}
