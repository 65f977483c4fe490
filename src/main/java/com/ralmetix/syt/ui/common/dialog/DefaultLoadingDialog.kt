package com.ralmetix.syt.ui.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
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
    private val binder by lazy {
        DialogDefaultLoadingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binder.root)

        // This resets the text to the constructor message, so a message set before the first show
        // is replaced.
        binder.tvMessage.text = message
    }

    fun getLoadingMessage(): String {
        return binder.tvMessage.text.toString()
    }

    fun setLoadingMessage(value: String) {
        binder.tvMessage.text = value
    }

    fun getLoadingMessageVisible(): Boolean {
        // INVISIBLE also counts as not visible here.
        return binder.tvMessage.visibility == View.VISIBLE
    }

    fun setLoadingMessageVisible(value: Boolean) {
        // GONE rather than INVISIBLE, so a hidden message takes no space.
        binder.tvMessage.visibility = if (value) View.VISIBLE else View.GONE
    }
}
