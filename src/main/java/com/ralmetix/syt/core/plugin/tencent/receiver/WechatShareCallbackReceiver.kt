/*
 * Relays a WeChat share result within the app. sendBroadcast fires a package-scoped broadcast
 * whose extras are set by the caller's lambda. A registered instance reads isSuccessful and
 * message in onReceive and passes them to the constructor's callback unchanged. register must come
 * before the broadcast, and unregister when the listener is done.
 */
package com.ralmetix.syt.core.plugin.tencent.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import dagger.hilt.android.AndroidEntryPoint

/**
 * 微信分享回调接收类<BR></BR>
 */
@AndroidEntryPoint
class WechatShareCallbackReceiver(
    private val onResponseCallback: (isSuccessful: Boolean, message: String?) -> Unit
) : Hilt_WechatShareCallbackReceiver() {
    companion object {
        /**
         * Because this is private, outside code can only produce this action through
         * sendBroadcast.
         */
        private const val ACTION_RECEIVE_WECHAT_SHARE_RESULT = "wechat_share_result"

        /**
         * 发送广播
         */
        fun sendBroadcast(context: Context, extraBuilder: Intent.() -> Unit = {}) {
            val intent = Intent(ACTION_RECEIVE_WECHAT_SHARE_RESULT).apply(extraBuilder)
                .setPackage(context.packageName)
            context.sendBroadcast(intent)
        }
    }

    /**
     * 注册广播
     */
    fun register(context: Context) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        context.registerReceiver(
            this,
            IntentFilter(ACTION_RECEIVE_WECHAT_SHARE_RESULT),
            Context.RECEIVER_NOT_EXPORTED
        )
    } else {
        context.registerReceiver(
            this,
            IntentFilter(ACTION_RECEIVE_WECHAT_SHARE_RESULT)
        )
    }

    /**
     * 注销广播
     */
    fun unregister(context: Context) = context.unregisterReceiver(this)

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent?.action == ACTION_RECEIVE_WECHAT_SHARE_RESULT) {
            // A missing isSuccessful extra counts as failure, and message may be null.
            val isSuccessful = intent.getBooleanExtra("isSuccessful", false)
            val message = intent.getStringExtra("message")
            onResponseCallback(isSuccessful, message)
        }
    }

}
