/*
 * A stateless (String) -> Unit callback that receives a decimal value string and returns without
 * using it.
 */
package com.ralmetix.syt.ui.excavator

object ReportInfoTextCallback4 : (String) -> Unit {
    override fun invoke(reportDecimalValue: String) {

    }
}
