package com.ralmetix.syt.ui.common.dialog

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.ralmetix.syt.databinding.DialogDefaultLoadingBinding

@Composable
fun DefaultLoadingDialog(
    message: CharSequence = "加载中...",
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    onDismissRequest: () -> Unit = {},
) {
    // Platform default width is off by default, so the dialog wraps the loading view instead of
    // stretching.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        AndroidViewBinding(
            { inflater, parent, attachToParent ->
                DialogDefaultLoadingBinding.inflate(inflater, parent, attachToParent).apply {
                    tvMessage.text = message
                }
            },
            modifier = Modifier.wrapContentSize(),
        ) {
            // The factory runs only once, so this block re-applies message whenever it changes on
            // recomposition.
            tvMessage.text = message
        }
    }
}
