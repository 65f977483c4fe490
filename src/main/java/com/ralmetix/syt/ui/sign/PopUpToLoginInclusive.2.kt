package com.ralmetix.syt.ui.sign

import androidx.navigation.PopUpToBuilder

internal object PopUpToLoginInclusive : Function1<PopUpToBuilder, Unit> {
    override fun invoke(builder: PopUpToBuilder) {
        // Inclusive removes the Login entry itself, not only entries above it.
        builder.inclusive = true
    }
}
