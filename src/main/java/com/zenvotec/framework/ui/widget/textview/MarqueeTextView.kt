/*
 * Single-line text view that scrolls its text as a marquee, with the same setup applied by every
 * constructor. isFocused is overridden to return a stored flag instead of real focus, so TextView
 * treats the view as focused even when it is not. setFocusState changes that flag and focusability
 * together.
 */
package com.zenvotec.framework.ui.widget.textview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * 跑动广播
 */
class MarqueeTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * 跑动初始化_需设置显示的行数参数
     */
    private fun init(){
        // Marquee scrolling needs a single line, so both line limits are set to 1.
        maxLines = 1
        minLines = 1
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isFocusable = true
        isFocusableInTouchMode = true
    }

    //设置跑动条件
    private var mIsFocusState = true
    /**
     * 是否获取焦点状态
     */
    fun setFocusState(isFocus:Boolean){
        mIsFocusState = isFocus
        isFocusable = isFocus
        isFocusableInTouchMode = isFocus
    }

    fun isFocusState(): Boolean = mIsFocusState

    /**
     * 返回设置的焦点状态
     */
    override fun isFocused(): Boolean = mIsFocusState
}
