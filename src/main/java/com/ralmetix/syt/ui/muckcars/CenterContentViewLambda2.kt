/*
 * Accepts a nullable Location and ignores it, so null and non-null values behave the same.
 */
package com.ralmetix.syt.ui.muckcars

import android.location.Location

internal object CenterContentViewLambda2 : (Location?) -> Unit {
    override fun invoke(it: Location?) {}
}
