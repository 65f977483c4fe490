/*
 * Sets up a navigation argument with the custom petroleum operate nav type, defaulting to
 * AddPetroleum when the route omits a value.
 */
package com.ralmetix.syt.core.route

import androidx.navigation.NavArgumentBuilder
import com.ralmetix.syt.data.extra.PetroleumWorkType
import com.ralmetix.syt.data.nav.NavTypeExtensions

internal fun NavArgumentBuilder.PetroleumWorkArgument() {
    defaultValue = PetroleumWorkType.AddPetroleum
    type = NavTypeExtensions.petroleumOperateType()
}
