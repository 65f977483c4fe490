/*
 * Receives WeChat SDK callbacks for this app. On creation and on each new intent, it passes the
 * intent to the injected plugin, which calls back onReq or onResp on this activity. onReq only
 * logs. onResp turns an authorization response or a share response into a broadcast through the
 * matching receiver, then closes the activity.
 */
package com.ralmetix.syt.wxapi

import android.content.Intent
import android.os.Bundle
import com.ralmetix.syt.core.plugin.tencent.WechatPlugin
import com.ralmetix.syt.core.plugin.tencent.receiver.WechatLoginCallbackReceiver
import com.ralmetix.syt.core.plugin.tencent.receiver.WechatShareCallbackReceiver
import com.zenvotec.framework.utils.app.HiLogger
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WXEntryActivity : Hilt_WXEntryActivity(), IWXAPIEventHandler {

    @Inject
    lateinit var wechatPlugin: WechatPlugin

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must stay after super.onCreate, because the generated Hilt base injects wechatPlugin
        // there; called earlier, the lateinit field would throw.
        wechatPlugin.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Uses the parameter rather than the activity's intent property, which super.onNewIntent
        // does not replace, so a reused instance handles the newest callback.
        wechatPlugin.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        HiLogger.singleton().info("微信SDK请求：$req")
    }

    override fun onResp(resp: BaseResp?) {
        HiLogger.singleton().info("微信SDK回复：$resp")
        if (resp is SendAuth.Resp) {
            sendWxLoginCallbackBroadcast(resp)
        } else if (resp is SendMessageToWX.Resp) {
            sendWxShareCallbackBroadcast(resp)
        }
        // Runs for every response, including types other than the two handled above, so no
        // response leaves this activity open.
        finish()
    }

    /**
     * 发送微信授权回调广播
     */
    private fun sendWxLoginCallbackBroadcast(resp: SendAuth.Resp) {
        WechatLoginCallbackReceiver.sendBroadcast(this) {
            // Only ERR_OK attaches wxCode; any error code not listed matches no branch, so the
            // builder adds no extras for it.
            when (resp.errCode) {
                /** 授权成功 */
                BaseResp.ErrCode.ERR_OK -> putExtra("isSuccessful", true)
                    .putExtra("message", "微信授权成功")
                    .putExtra("wxCode", resp.code)
                /** 取消授权 */
                BaseResp.ErrCode.ERR_USER_CANCEL -> putExtra("isSuccessful", true)
                    .putExtra("message", "你取消了微信授权")
                /** 拒绝授权 */
                BaseResp.ErrCode.ERR_AUTH_DENIED -> putExtra("isSuccessful", true)
                    .putExtra("message", "你拒绝了微信授权")
            }
        }
    }

    /**
     * 发送微信分享回调广播
     */
    private fun sendWxShareCallbackBroadcast(resp: SendMessageToWX.Resp) {
        WechatShareCallbackReceiver.sendBroadcast(this) {
            when (resp.errCode) {
                /** 分享成功 */
                BaseResp.ErrCode.ERR_OK -> putExtra("isSuccessful", true)
                    .putExtra("message", "微信分享成功")
                /** 取消分享 */
                BaseResp.ErrCode.ERR_USER_CANCEL -> putExtra("isSuccessful", true)
                    .putExtra("message", "你取消了微信分享")
                /** 拒绝分享 */
                BaseResp.ErrCode.ERR_AUTH_DENIED -> putExtra("isSuccessful", true)
                    .putExtra("message", "你拒绝了微信分享")
            }
        }
    }
}
