/*
 * Suspend block that initializes the view model with the activity it gets from the view's context.
 */
package com.ralmetix.syt.ui.excavator

import android.app.Activity
import android.view.View
import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkViewModel
import kotlinx.coroutines.CoroutineScope

internal class ExcavatorTimesWorkInitializer(
    private val viewModel: ExcavatorTimesWorkViewModel,
    private val localView: View,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException when that context is not an Activity.
        viewModel.initialize(localView.context as Activity)
    }
}
