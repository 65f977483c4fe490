/*
 * Accepts a LoadSoilType and ignores it, so every value gives the same no-op result.
 */
package com.ralmetix.syt.ui.muckcars

import com.ralmetix.syt.data.extra.LoadSoilType

internal object LeftContentViewLambda3 : (LoadSoilType) -> Unit {
    override fun invoke(it: LoadSoilType) {}
}
