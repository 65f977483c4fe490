/*
 * Asks whether a record was over-reported or misreported. The positive button calls
 * onMultiReportClick, the negative button calls onErrorReportClick, and a close button is shown.
 */
package com.ralmetix.syt.ui.common.dialog

import androidx.compose.runtime.Composable

@Composable
fun DataReportDialog(
    onErrorReportClick: () -> Unit,
    onMultiReportClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    AlertMessageDialog(
        AlertMessageDialogOptions(
            "该记录是否多报或错报？",
            "多报",
            "错报",
            true,
            onMultiReportClick,
            onErrorReportClick
        ), onDismissRequest = onDismissRequest
    )
}
