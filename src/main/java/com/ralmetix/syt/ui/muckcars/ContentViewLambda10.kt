/*
 * Receives a nullable Location and discards it, so null and non-null behave alike.
 */
package com.ralmetix.syt.ui.muckcars

import android.location.Location

internal object ContentViewLambda10 : (Location?) -> Unit {
    override fun invoke(it: Location?) {}
}
