/*
 * Pop-up options that make popUpTo also remove the target destination itself.
 */
package com.ralmetix.syt.ui.sign

import androidx.navigation.PopUpToBuilder

internal object PopUpToLoginInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
