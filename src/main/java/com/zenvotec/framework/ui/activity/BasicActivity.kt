/*
 * Base activity that sends every system back press to goBackToHistory, which may set a result,
 * finishes the activity and applies a transition pair. It also lets subclasses show a full-screen
 * ImageView, loaded with Coil, behind their content. That view is created on the first
 * setBackground call and inserted at index 0 of the decor view. Later calls reuse it, and
 * clearBackground removes it so the next call builds a new one.
 */
package com.zenvotec.framework.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import coil.Coil
import coil.request.ImageRequest
import com.zenvotec.framework.R
import com.zenvotec.framework.utils.view.getEnterAnimationId
import com.zenvotec.framework.utils.view.getExitAnimationId

/**
 *描述：Activity基类
 */
abstract class BasicActivity : AppCompatActivity() {
    /** Window本身的Root View */
    protected val decorView: FrameLayout by lazy { (window.decorView as FrameLayout) }

    /**
     * The default back transition; getEnterAnimationId and getExitAnimationId unpack this pair,
     * and subclasses override it to change the animation.
     */
    protected open val backEventAnimResourceIds: Pair<Int, Int> =
        R.anim.slide_in_left to R.anim.slide_out_right

    private var imgBackground: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled, so a back press runs goBackToHistory rather than the
        // dispatcher's default finishing behaviour.
        onBackPressedDispatcher.addCallback {
            goBackToHistory()
        }
    }

    /**
     * 设置页面返回动画
     *
     * @param enterAnimId
     * @param exitAnimId
     */
    open fun goBackToHistory(
        resultCode: Int? = null,
        data: Intent? = null,
        enterAnimId: Int = backEventAnimResourceIds.getEnterAnimationId(),
        exitAnimId: Int = backEventAnimResourceIds.getExitAnimationId()
    ) {
        // A result is set only when resultCode is given, and data is attached only if it is
        // non-null too; data passed without a code is dropped.
        if (data != null && resultCode != null) {
            setResult(resultCode, data)
        } else if (resultCode != null) {
            setResult(resultCode)
        }

        finish()
        // Called right after finish so the given animations replace the default closing
        // transition.
        overridePendingTransition(enterAnimId, exitAnimId)
    }

    /**
     * 设置页面的背景为网络图片或则本地图片
     * @param imgUri [Any] 图片的路径等信息，支持String、Uri、网络图片资源、本地图片资源等
     * @param builder [ImageRequest.Builder] 任意需要额外配置的参数，比如error、callBack、memoryKey等
     * @param scaleType [ImageView.ScaleType] 图片伸缩类型
     * @param onClick [Function0] 背景点击事件
     */
    protected fun setBackground(
        imgUri: Any?,
        builder: ImageRequest.Builder.() -> Unit = {},
        scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
        onClick: (() -> Unit)? = null
    ) {
        if (imgBackground == null) {
            imgBackground = ImageView(this).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

            // Index 0 places the image beneath the decor view's existing children, so it shows
            // only where the content above is transparent.
            decorView.addView(imgBackground, 0)
        }

        imgBackground?.apply {
            this.scaleType = scaleType
            // When onClick is null the listener is left untouched, so one set by an earlier call
            // stays attached.
            onClick?.let { this.setOnClickListener { onClick.invoke() } }

            //使用Coil加载图片并显示
            val imageLoader = Coil.imageLoader(context)
            // The caller's builder runs after data and target, so it can override either of them
            // as well as add options.
            val imgRequest = ImageRequest.Builder(context)
                .data(imgUri)
                .target(this)
                .apply(builder)
                .build()

            imageLoader.enqueue(imgRequest)
        }
    }

    /**
     * 清除背景
     *
     */
    protected fun clearBackground() {
        imgBackground?.apply {
            decorView.removeView(this)
            // Clearing the field makes the next setBackground create a fresh view and add it to
            // the decor view again.
            imgBackground = null
        }
    }
}
