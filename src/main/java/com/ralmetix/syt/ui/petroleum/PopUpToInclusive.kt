/*
 * popUpTo configuration that makes the target destination itself be popped as well.
 */
package com.ralmetix.syt.ui.petroleum

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : Function1<PopUpToBuilder, Unit> {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
