/*
 * Submits the dialog's configuration through the view model with the context and a wrapped change
 * callback, and closes the dialog only when changeConfiguration returns true; on false it stays
 * open.
 */
package com.ralmetix.syt.ui.excavator.dialog

import android.content.Context

import androidx.compose.runtime.State

import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkDeclareDataViewModel

/**
 * 提交配置变更，成功后关闭对话框。
 */
internal class ConfigurationChangeAction(
    private val viewModel: ExcavatorTimeWorkDeclareDataViewModel,
    private val localContext: Context,
    private val onCloseWindowClick: () -> Unit,
    private val currentOnConfigurationChanged: State<(String, String, String) -> Unit>,
) : () -> Unit {
    override fun invoke() {
        if (viewModel.changeConfiguration(
                localContext,
                DeclareDataConfigurationCallback.currentConfigurationChange(currentOnConfigurationChanged),
            )
        ) {
            onCloseWindowClick()
        }
    }
}

/**
 * Reading state.value inside the lambda, not when building it, makes the callback current at call
 * time run; a null value, e.g. payment, is passed on as an empty string.
 */
internal object DeclareDataConfigurationCallback {
    /**
     * The dialog's current callback, in the form changeConfiguration calls; it runs only after
     * the three values have been checked as set.
     */
    fun currentConfigurationChange(
        state: State<(String, String, String) -> Unit>,
    ): (String?, String?, String?) -> Unit = { loadMass, payment, extraContent ->
        state.value(loadMass ?: "", payment ?: "", extraContent ?: "")
    }
}
