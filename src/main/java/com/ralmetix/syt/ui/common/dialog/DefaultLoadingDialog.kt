/*
 * Provides the loading dialog in two forms that share one layout. One is a BasicDialog whose
 * message text and visibility can be changed at runtime. The other is a Compose Dialog that
 * inflates the same binding through AndroidViewBinding.
 */
package com.ralmetix.syt.ui.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.ralmetix.syt.R
import com.ralmetix.syt.databinding.DialogDefaultLoadingBinding
import com.zenvotec.framework.ui.dialog.BasicDialog

/**
 * 全局默认加载 dialog
 */
class DefaultLoadingDialog(
    context: Context,
    private var message: String = context.getString(R.string.app_default_loading_message),
    private var isMessageVisible: Boolean = false,
) : BasicDialog(context) {
    /**
     * Because this is lazy, calling any getter or setter before the dialog is shown inflates the
     * layout early. That is why onCreate must reuse this instance and not inflate a new one.
     */
    private val binder by lazy {
        DialogDefaultLoadingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binder.root)

        // Applies the current message, including one set before the first show.
        binder.tvMessage.text = message
    }

    /**
     * This reads the view and not the message field. Before onCreate it returns the layout's own
     * text, not the constructor message.
     */
    fun getLoadingMessage(): String {
        return binder.tvMessage.text.toString()
    }

    fun setLoadingMessage(value: String) {
        // The value is saved as well, so onCreate applies it again if it was set before the first
        // show.
        message = value
        binder.tvMessage.text = value
    }

    fun getLoadingMessageVisible(): Boolean {
        return binder.tvMessage.visibility == View.VISIBLE
    }

    fun setLoadingMessageVisible(value: Boolean) {
        // GONE also removes the space the text takes up, unlike INVISIBLE.
        binder.tvMessage.visibility = if (value) View.VISIBLE else View.GONE
    }
}

@Composable
fun DefaultLoadingDialog(
    message: CharSequence = "加载中...",
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    onDismissRequest: () -> Unit = {},
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        // The factory sets the text once, on inflation. The update block sets it again whenever
        // message changes on recomposition.
        AndroidViewBinding(
            { inflater, parent, attachToParent ->
                DialogDefaultLoadingBinding.inflate(inflater, parent, attachToParent).apply {
                    tvMessage.text = message
                }
            },
            modifier = Modifier.wrapContentSize(),
        ) {
            tvMessage.text = message
        }
    }
}
