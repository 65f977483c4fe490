/*
 * Accepts a LoadSoilType value and ignores it, and the object is visible only within this file.
 */
package com.ralmetix.syt.ui.muckcars

import com.ralmetix.syt.data.extra.LoadSoilType

private object ContentViewLambda4 : (LoadSoilType) -> Unit {
    override fun invoke(it: LoadSoilType) {}
}
