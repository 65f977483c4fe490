/*
 * Body for a Compose DisposableEffect that ties the view model's lifetime to the composition. On
 * entering, it initialises the view model with the load type, the three numbers and the geo
 * locations. The returned result calls viewModel.dispose when the effect leaves the composition or
 * restarts, so each initialise is matched by exactly one dispose.
 */
package com.ralmetix.syt.ui.muckcars.dialog

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.ralmetix.syt.data.extra.LoadSoilType
import com.ralmetix.syt.data.obx.table.location.GeoLocationRecordInfo
import com.ralmetix.syt.uim.muckcars.dialog.MuckCarsDeclareDataViewModel

internal class ViewModelInitEffect(
    private val viewModel: MuckCarsDeclareDataViewModel,
    private val loadType: LoadSoilType,
    private val landMassNo: String,
    private val excavatorNo: String,
    private val transportNo: String,
    private val geoLocations: List<GeoLocationRecordInfo>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override operator fun invoke(disposableEffect: DisposableEffectScope): DisposableEffectResult {
        // Runs once per effect start, before any later dispose of this same effect.
        viewModel.initialize(loadType, landMassNo, excavatorNo, transportNo, geoLocations)
        return object : DisposableEffectResult {
            // Compose calls this on leaving the composition or before re-running the effect with
            // changed keys.
            override fun dispose() {
                viewModel.dispose()
            }
        }
    }

}
