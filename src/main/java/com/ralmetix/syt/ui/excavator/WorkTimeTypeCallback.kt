/*
 * A stateless (ExcavatorWorkTimeType) -> Unit callback that receives a work time type and returns
 * without acting on it.
 */
package com.ralmetix.syt.ui.excavator

import com.ralmetix.syt.data.extra.ExcavatorWorkTimeType

object WorkTimeTypeCallback : (ExcavatorWorkTimeType) -> Unit {
    override fun invoke(reportTypeValue: ExcavatorWorkTimeType) {

    }
}
