/*
 * Base DialogFragment that styles its dialog's window from overridable properties every time the
 * fragment starts. When isFullScreen is true, onCreate switches to DialogFragmentTheme. In that
 * mode onStart also sets the window height from AppUtils.getScreenRealHeight instead of
 * windowHeight. The status and navigation bars are made transparent, and setFullScreenMode is
 * applied after the attributes.
 */
package com.zenvotec.framework.ui.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.zenvotec.framework.R
import com.zenvotec.framework.utils.app.AppUtils
import com.zenvotec.framework.utils.view.setFullScreenMode

abstract class BasicDialogFragment : DialogFragment() {
    protected open val isFullScreen: Boolean = false
    protected open val windowAnimationId: Int = R.anim.fade_in
    protected open val windowWidth: Int = WindowManager.LayoutParams.MATCH_PARENT
    protected open val windowHeight: Int = WindowManager.LayoutParams.MATCH_PARENT
    protected open val windowGravity: Int = Gravity.CENTER
    protected open val windowDimAmount: Float = 0.5f
    protected open val backgroundDrawable: Drawable? = ColorDrawable(Color.TRANSPARENT)
    protected open val windowAlpha: Float = 1f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isFullScreen) {
            // setStyle only takes effect before the dialog is created, which is why it is called
            // here and not in onStart.
            setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
        }
    }

    override fun onStart() {
        // By the time super.onStart returns the dialog and its window exist, so the window
        // properties can be applied here.
        super.onStart()
        applyDialogProperties()
    }

    private fun applyDialogProperties() {
        val window = dialog?.window
        window?.apply {
            // The attributes are assigned back to the window so that the new alpha, gravity, dim,
            // animation and size take effect.
            attributes = attributes?.apply {
                this.alpha = windowAlpha
                this.gravity = windowGravity
                this.dimAmount = windowDimAmount
                this.windowAnimations = windowAnimationId
                this.width = windowWidth
                this.height = if (isFullScreen) AppUtils.getScreenRealHeight(requireContext()) else windowHeight
            }
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            setGravity(windowGravity)
            setBackgroundDrawable(backgroundDrawable)
        }

        setFullScreenMode(this)
    }

    /**
     * 隐藏状态栏背景的View
     */
    private fun hideStatusBarBackgroundView() {
        (dialog?.window?.decorView as? ViewGroup)?.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                //当添加的子View为状态栏背景View时隐藏之
                if (child?.id == android.R.id.statusBarBackground) {
                    child.scaleX = 0f
                    child.scaleY = 0f
                }
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {

            }
        })
    }
}
