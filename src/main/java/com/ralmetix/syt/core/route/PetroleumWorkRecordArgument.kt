/*
 * Configures the work record navigation argument with the custom petroleum operate nav type and an
 * AddPetroleum default when none is supplied.
 */
package com.ralmetix.syt.core.route

import androidx.navigation.NavArgumentBuilder
import com.ralmetix.syt.data.extra.PetroleumWorkType
import com.ralmetix.syt.data.nav.NavTypeExtensions

internal fun NavArgumentBuilder.PetroleumWorkRecordArgument() {
    defaultValue = PetroleumWorkType.AddPetroleum
    type = NavTypeExtensions.petroleumOperateType()
}
