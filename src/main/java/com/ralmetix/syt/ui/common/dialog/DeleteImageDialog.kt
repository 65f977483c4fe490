/*
 * Shows a confirmation dialog asking whether to delete a record's image; confirming calls the
 * positive callback.
 */
package com.ralmetix.syt.ui.common.dialog

import androidx.compose.runtime.Composable

@Composable
fun DeleteImageDialog(
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit,
) {
    AlertMessageDialog(
        AlertMessageDialogOptions(
            messageText = "是否要删除该记录的图片？",
            btnPositiveText = "确定",
            btnNegativeText = "取消",
            true,
            onBtnPositiveClick = onPositiveButtonClick,
            onBtnNegativeClick = onNegativeButtonClick,
        ),
        onDismissRequest = onNegativeButtonClick,
    )
}
