/*
 * Navigation options that pop the back stack up to the login route, removing login itself too.
 */
package com.ralmetix.syt.ui.sign

import androidx.navigation.NavOptionsBuilder

import com.ralmetix.syt.core.route.NavRoute

internal object HomeNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(NavRoute.Login.route, PopUpToLoginInclusive)
    }
}
