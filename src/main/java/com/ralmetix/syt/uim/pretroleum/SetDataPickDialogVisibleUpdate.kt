/*
 * Opens the data pick dialog with its type, title, options and optional preselected index; the
 * stored type later decides which field receives the pick.
 */
package com.ralmetix.syt.uim.pretroleum

private class SetDataPickDialogVisibleUpdate(private val type: Int, private val title: String,    private val dataSource: List<String>, private val selectedIndex: Int?) : (PetroleumWorkViewModel.UIState) -> Unit {

    override fun invoke(uiState: PetroleumWorkViewModel.UIState) {
        uiState.dataPickType = type
        uiState.dataPickTitle = title
        uiState.dataPickSource = dataSource
        uiState.dataPickSelectedIndex = selectedIndex
        uiState.dataPickEnable = true
    }
}
