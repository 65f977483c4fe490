/*
 * Navigation options block that pops back to the petroleum work route and, through
 * PopUpToInclusive, removes that route as well.
 */
package com.ralmetix.syt.ui.petroleum

import androidx.navigation.NavOptionsBuilder
import com.ralmetix.syt.core.route.NavRoute

object NavigateOptions : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(NavRoute.PetroleumWork.route, PopUpToInclusive)
    }
}
