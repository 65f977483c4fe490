/*
 * Step-change callback that accepts any step index and has no effect.
 */
package com.ralmetix.syt.ui.muckcars

object NoOpStepChange : (Int) -> Unit {

    override fun invoke(step: Int) {}

}
