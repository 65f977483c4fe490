/*
 * Registers a WechatLoginCallbackReceiver while this composable is on screen and passes what it
 * delivers to the caller's latest onCallback. The receiver is unregistered on leaving and
 * re-registered only when the context changes.
 */
package com.ralmetix.syt.ui.common.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import com.ralmetix.syt.core.plugin.tencent.receiver.WechatLoginCallbackReceiver
import com.zenvotec.api.resp.ApiCallback

/**
 * 微信登录回调接收器组件
 * 负责注册和注销回调接收器，由外部传入callback回调
 */
@Composable
fun WechatLoginCallbackReceiver(
    onCallback: (ApiCallback<String>) -> Unit
) {
    val context = LocalContext.current
    // 保持最新的回调，避免因回调变化而重新注册接收器
    val currentOnCallback by rememberUpdatedState(onCallback)

    // Keyed on context, so a new context unregisters the old receiver before registering a fresh
    // one.
    DisposableEffect(context) {
        // 创建并注册接收器
        val receiver = WechatLoginCallbackReceiver { currentOnCallback(it) }
        receiver.register(context)

        // 当组件离开时自动注销接收器
        onDispose {
            receiver.unregister(context)
        }
    }
}
