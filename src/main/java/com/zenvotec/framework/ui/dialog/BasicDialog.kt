/*
 * Base dialog whose window animation, size, gravity, dim, alpha and background come from open
 * properties that subclasses override. In onCreate, onAdjustWindowAttributes runs in init mode,
 * which sets the background drawable and can set the fullscreen flag. In onStart it runs again
 * without init, so only the layout attributes are reapplied through onApplyWindowAttributes.
 */
package com.zenvotec.framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager.LayoutParams
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN

/**
 *描述：Dialog基类
 */
abstract class BasicDialog(
    context: Context,
    themeResId: Int = 0,
    isRequestNoTitle: Boolean = false
) :
    Dialog(context, themeResId) {
    protected open val windowAnimationId = 0
    protected open val windowWidth = LayoutParams.MATCH_PARENT
    protected open val windowHeight = LayoutParams.WRAP_CONTENT
    protected open val windowGravity = Gravity.CENTER
    protected open val windowDimAmount = .5f
    /**
     * A transparent window background lets the content view's own shape and corners show instead
     * of the default dialog frame.
     */
    protected open val backgroundDrawable: Drawable? = ColorDrawable(Color.TRANSPARENT)
    protected open val windowAlpha = 1f

    /**
     * requestWindowFeature must run before any content is set on the dialog, so it is done in the
     * constructor.
     */
    init {
        if (isRequestNoTitle) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onAdjustWindowAttributes()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every show, so the layout attributes are re-applied each time without
        // resetting the background.
        onAdjustWindowAttributes(false)
    }

    /**
     * 设置Dialog Window 的动画、宽高、位置、背景色等属性
     * @param isInit 是否为初始化调用
     */
    protected fun onAdjustWindowAttributes(isInit: Boolean = true, isFullScreen: Boolean = false) {
        if (isInit) {
            if (isFullScreen) {
                window?.run {
                    setFlags(FLAG_FULLSCREEN, FLAG_FULLSCREEN)
                }
            }

            window?.setBackgroundDrawable(backgroundDrawable)
        }
        onApplyWindowAttributes(window?.attributes)
    }

    protected open fun onApplyWindowAttributes(attributes: LayoutParams?) {
        window?.apply {
            // Assigning attributes back to the window, rather than only mutating the object, is
            // what makes the window apply the changed values.
            this.attributes = this.attributes?.apply {
                windowAnimations = windowAnimationId
                dimAmount = windowDimAmount
                alpha = windowAlpha
                width = windowWidth
                height = windowHeight
                gravity = windowGravity
            }
        }
    }
}
