/*
 * Declares a navigation argument as a required integer that cannot be null.
 */
package com.ralmetix.syt.core.route

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal fun NavArgumentBuilder.PetroleumBarcodeTypeArgument() {
    nullable = false
    type = NavType.IntType
}
