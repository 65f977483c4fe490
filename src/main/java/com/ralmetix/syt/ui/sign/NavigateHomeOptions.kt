package com.ralmetix.syt.ui.sign

import androidx.navigation.NavOptionsBuilder

import com.ralmetix.syt.core.route.NavRoute

internal object NavigateHomeOptions : Function1<NavOptionsBuilder, Unit> {
    /**
     * Used for Home navigation; the popped sign-in entries are removed inclusively. Only the last
     * popUpTo counts, so Login, which lies under Register, comes last.
     */
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(NavRoute.Register.route, PopUpToRegisterInclusive)
        builder.popUpTo(NavRoute.Login.route, PopUpToLoginInclusive)
    }
}
