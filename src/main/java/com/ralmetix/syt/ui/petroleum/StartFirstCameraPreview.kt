/*
 * Zero-argument callback that starts the first camera preview in the view model, passing the
 * context captured at construction.
 */
package com.ralmetix.syt.ui.petroleum

import android.content.Context
import com.ralmetix.syt.uim.pretroleum.PetroleumWorkViewModel

class StartFirstCameraPreview(
    private val viewModel: PetroleumWorkViewModel,
    private val localContext: Context
) : Function0<Unit> {
    override fun invoke() {
        viewModel.startFirstCameraPreview(localContext)
    }
}
