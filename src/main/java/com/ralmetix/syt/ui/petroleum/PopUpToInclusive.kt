package com.ralmetix.syt.ui.petroleum

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : Function1<PopUpToBuilder, Unit> {
    override fun invoke(p1: PopUpToBuilder) {
        // Inclusive also removes the popUpTo destination itself, not only entries above it.
        p1.inclusive = true
    }
}
