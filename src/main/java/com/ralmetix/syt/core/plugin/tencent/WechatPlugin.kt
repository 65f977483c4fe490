/*
 * Wraps the WeChat open SDK for app login and for sharing text, images and web pages. initialize
 * must run first: it creates the single IWXAPI object and a receiver that re-registers the app
 * when WeChat broadcasts a refresh. Until then mWxApi is null, so login, the share methods and
 * handleIntent return null or do nothing, and the two check methods return false. Each share
 * builds a SendMessageToWX.Req with a timestamped transaction tag and the caller's scene, then
 * passes it to sendReq.
 */
package com.ralmetix.syt.core.plugin.tencent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WechatPlugin @Inject constructor(
  @ApplicationContext private val context: Context,
) {

  private val mInitTag = AtomicBoolean(false)
  private var mWxApi: IWXAPI? = null

  fun initialize() {
    // getAndSet lets only the first caller see false, so repeated or concurrent calls create
    // neither a second API object nor a second receiver.
    if (!mInitTag.getAndSet(true)) {
      mWxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true).apply {
        // The receiver is exported so that a broadcast from another app can reach it, and it uses
        // the injected application context.
        ContextCompat.registerReceiver(context, object : BroadcastReceiver() {
          override fun onReceive(context: Context, intent: Intent) {
            // mWxApi is read when the broadcast arrives, not inside apply, so it holds the
            // finished assignment by then.
            mWxApi?.registerApp("YOUR_WECHAT_APP_ID")
          }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), ContextCompat.RECEIVER_EXPORTED)
      }
    }
  }

  /**
   * The comparison with true turns a null (not yet initialized) into false.
   */
  fun isWechatInstalled() = mWxApi?.isWXAppInstalled == true

  // 553779201: minimum WeChat API level required
  fun isWxAppSupportApi() = mWxApi?.wxAppSupportAPI?.let {
    // If the API is missing, the let block is skipped, and the null compared with true yields
    // false.
    it >= 553779201
  } == true

  /**
   * 登录
   * @return 登录结果
   */
  fun login() = mWxApi?.run {
    // The result is sendReq's Boolean, or null when not initialized.
    sendReq(SendAuth.Req().apply {
      scope = "snsapi_userinfo"
      // A random UUID makes the state value differ for each login request.
      state = "login_req_${UUID.randomUUID()}"
    })
  }

  /**
   * 文本分享
   * @param text 分享文本内容
   * @param description 分享文本描述
   * @param scene 分享场景 SendMessageToWX.Req.WXSceneSession 会话；SendMessageToWX.Req.WXSceneTimeline 朋友圈；SendMessageToWX.Req.WXSceneFavorite 收藏。
   * @return 分享结果
   */
  fun shareWithText(text: String, description: String, scene: Int) = mWxApi?.run {
    SendMessageToWX.Req().apply {
      // The tag is the share type plus the current millis, e.g.
      // "type=text&timestamp=1700000000000". Two shares in the same millisecond get the same tag.
      transaction = "type=text&timestamp=" + System.currentTimeMillis()
      message = WXMediaMessage().apply {
        mediaObject = WXTextObject(text)
        this.description = description
      }
      this.scene = scene
    }.let {
      sendReq(it)
    }
  }

  /**
   * 图片分享
   * @param bitmap 分享图片内容
   * @param scene 分享场景 SendMessageToWX.Req.WXSceneSession 会话；SendMessageToWX.Req.WXSceneTimeline 朋友圈；SendMessageToWX.Req.WXSceneFavorite 收藏。
   * @return 分享结果
   */
  fun shareWithImage(bitmap: Bitmap, scene: Int) = Bitmap.createScaledBitmap(bitmap, 60, 60, true).let {
    // Builds the thumbnail: the bitmap is stretched to exactly 60x60 whatever its aspect ratio,
    // then written as JPEG at quality 90.
    ByteArrayOutputStream().apply {
      it.compress(Bitmap.CompressFormat.JPEG, 90, this)
      // createScaledBitmap can return the input itself when it is already 60x60, so only a new
      // copy is recycled and the caller's bitmap stays usable.
      if (it !== bitmap) it.recycle()
      // Closing a ByteArrayOutputStream has no effect on its contents, so toByteArray still works
      // below.
      close()
    }
  }.let { stream ->
    mWxApi?.run {
      SendMessageToWX.Req().apply {
        transaction = "type=imageText&timestamp=" + System.currentTimeMillis()
        message = WXMediaMessage().apply {
          // The full-size original goes into the image object, and the small JPEG bytes become the
          // preview.
          mediaObject = WXImageObject(bitmap)
          thumbData = stream.toByteArray()
        }
        this.scene = scene
      }.let {
        sendReq(it)
      }
    }
  }

  /**
   * 网页分享
   * @param bitmap 分享图片内容
   * @param title 标题
   * @param description 描述
   * @param scene 分享场景 SendMessageToWX.Req.WXSceneSession 会话；SendMessageToWX.Req.WXSceneTimeline 朋友圈；SendMessageToWX.Req.WXSceneFavorite 收藏。
   * @param webUrl web地址
   */
  fun shareWithWebPage(bitmap: Bitmap, title: String, description: String, webUrl: String, scene: Int) {
    // Makes the same 60x60 JPEG thumbnail as shareWithImage, but this stream is closed only after
    // its bytes are copied.
    Bitmap.createScaledBitmap(bitmap, 60, 60, true).let {
      ByteArrayOutputStream().apply {
        it.compress(Bitmap.CompressFormat.JPEG, 90, this)
        if (it !== bitmap) it.recycle()
      }
    }.let { stream ->
      WXMediaMessage(WXWebpageObject(webUrl)).apply {
        this.title = title
        this.description = description
        this.thumbData = stream.toByteArray()
      }.also {
        stream.close()
      }
    }.let {
      // The function has a block body, so sendReq's result is dropped and callers always get Unit.
      mWxApi?.sendReq(SendMessageToWX.Req().apply {
        transaction = "type=webPage&timestamp=" + System.currentTimeMillis()
        message = it
        this.scene = scene
      })
    }
  }

  /**
   * Passes WeChat's callback intent to the handler, and returns null if initialize has not run.
   */
  fun handleIntent(intent: Intent, handler: IWXAPIEventHandler) = mWxApi?.handleIntent(intent, handler)
}
