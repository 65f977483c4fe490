/*
 * A stateless (String) -> Unit callback that receives an hours string and returns without using
 * it.
 */
package com.ralmetix.syt.ui.excavator

object ReportInfoTextCallback5 : (String) -> Unit {
    override fun invoke(reportHours: String) {

    }
}
