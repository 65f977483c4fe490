/*
 * Composable effect that refreshes the view model's upload statistics whenever the given lifecycle
 * emits ON_RESUME; other events are ignored.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.ralmetix.syt.uim.excavator.ExcavatorReportViewModel

class ReportLifecycleEffect(
    private val lifecycle: Lifecycle,
    private val viewModel: ExcavatorReportViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposable: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // 页面显示时刷新，确保统计信息是最新的
                viewModel.updateDataUploadStatisticsInfo()
            }
        }
        // Registering while the lifecycle is already resumed replays ON_RESUME, so statistics also
        // refresh once on entry.
        lifecycle.addObserver(observer)
        // Removing the observer on dispose stops a departed screen from refreshing on later
        // resumes.
        return disposable.onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
