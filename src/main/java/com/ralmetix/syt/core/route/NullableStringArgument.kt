/*
 * Configures a navigation argument as an optional string whose value may be null.
 */
package com.ralmetix.syt.core.route

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal fun NavArgumentBuilder.NullableStringArgument() {
    nullable = true
    type = NavType.StringType
}
