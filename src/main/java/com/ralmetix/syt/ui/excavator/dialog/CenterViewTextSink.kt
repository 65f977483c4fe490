/*
 * A shared String callback that ignores whatever text it receives.
 */
package com.ralmetix.syt.ui.excavator.dialog

object CenterViewTextSink : (String) -> Unit {
    override fun invoke(it: String) {}
}
