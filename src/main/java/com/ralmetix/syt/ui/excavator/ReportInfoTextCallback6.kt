/*
 * A stateless (String) -> Unit callback that receives a minutes string and returns without using
 * it.
 */
package com.ralmetix.syt.ui.excavator

object ReportInfoTextCallback6 : (String) -> Unit {
    override fun invoke(reportMinutes: String) {

    }
}
