/*
 * Location callback that passes each non-null location on to the view model.
 */
package com.ralmetix.syt.ui.muckcars

import android.location.Location

import com.ralmetix.syt.uim.muckcars.MuckCarsWorkViewModel

private class GeoLocationReceiver(private val myViewModel: MuckCarsWorkViewModel) :
    (Location?) -> Unit {
    override fun invoke(location: Location?) {
        // A null location is dropped silently, so the view model receives only real location
        // objects from here.
        if (location == null) {
            return
        }

        myViewModel.addNewGeoLocationInfo(location)
    }
}
