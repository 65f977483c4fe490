/*
 * popUpTo option that also pops the Register entry itself, not only the entries above it.
 */
package com.ralmetix.syt.ui.sign

import androidx.navigation.PopUpToBuilder

internal object PopUpToRegisterInclusive : Function1<PopUpToBuilder, Unit> {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
