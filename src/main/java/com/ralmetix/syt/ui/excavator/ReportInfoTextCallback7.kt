/*
 * A stateless (String) -> Unit callback that receives a seconds string and returns without using
 * it.
 */
package com.ralmetix.syt.ui.excavator

object ReportInfoTextCallback7 : (String) -> Unit {
    override fun invoke(reportSeconds: String) {

    }
}
