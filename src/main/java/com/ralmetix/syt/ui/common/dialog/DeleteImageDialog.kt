package com.ralmetix.syt.ui.common.dialog

import androidx.compose.runtime.Composable

@Composable
fun DeleteImageDialog(
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit,
) {
    // Dismissing by back press or outside tap runs the same handler as the negative button.
    AlertMessageDialog(
        AlertMessageDialogOptions(
            message = "是否要删除该记录的图片？",
            positiveButtonText = "确定",
            negativeButtonText = "取消",
            true,
            onPositiveButtonClick = onPositiveButtonClick,
            onNegativeButtonClick = onNegativeButtonClick,
        ),
        onDismissRequest = onNegativeButtonClick,
    )
}
