/*
 * Turns a WeChat login result, sent as an app-local broadcast, into an ApiCallback for the
 * constructor's callback. The sender calls sendBroadcast with a lambda that puts the isSuccessful,
 * message and wxCode extras. The listener must call register before that broadcast and unregister
 * afterwards, and onReceive maps the extras to Success or Error.
 */
package com.ralmetix.syt.core.plugin.tencent.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.zenvotec.api.resp.ApiCallback
import dagger.hilt.android.AndroidEntryPoint

/**
 * 微信登录回调接收类<BR></BR>
 */
@AndroidEntryPoint
class WechatLoginCallbackReceiver(
    private val onResponseCallback: (ApiCallback<String>) -> Unit,
) : Hilt_WechatLoginCallbackReceiver() {
    companion object {
        const val ACTION_RECEIVE_WECHAT_LOGIN_RESULT = "wechat_login_result"

        /**
         * 发送广播
         */
        fun sendBroadcast(context: Context, extraBuilder: Intent.() -> Unit = {}) {
            // setPackage limits delivery to receivers in this app's own package.
            val intent = Intent(ACTION_RECEIVE_WECHAT_LOGIN_RESULT).apply(extraBuilder)
                .setPackage(context.packageName)
            context.sendBroadcast(intent)
        }
    }

    /**
     * 注册广播
     */
    fun register(context: Context) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // From API 33, dynamic receivers must declare whether they are exported; NOT_EXPORTED
        // keeps other apps from sending this action.
        context.registerReceiver(
            this,
            IntentFilter(ACTION_RECEIVE_WECHAT_LOGIN_RESULT),
            Context.RECEIVER_NOT_EXPORTED
        )
    } else {
        context.registerReceiver(
            this,
            IntentFilter(ACTION_RECEIVE_WECHAT_LOGIN_RESULT)
        )
    }

    /**
     * 注销广播
     */
    fun unregister(context: Context) = context.unregisterReceiver(this)

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent?.action == ACTION_RECEIVE_WECHAT_LOGIN_RESULT) {
            // 登录是否成功
            val isSuccessful = intent.getBooleanExtra("isSuccessful", false)
            // 提示信息
            val message = intent.getStringExtra("message")
            // 微信登录返回的Code
            val code = intent.getStringExtra("wxCode")
            //返回自定义Response类
            val response = if (isSuccessful && !code.isNullOrEmpty()) {
                // Success needs both the flag and a non-empty code. If isSuccessful is true but
                // wxCode is missing or empty, the result is still Error(-1, message).
                ApiCallback.Success(200, message, code)
            } else {
                ApiCallback.Error(-1, message)
            }
            onResponseCallback(response)
        }
    }

}
