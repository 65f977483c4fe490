package com.zenvotec.framework.binding

import android.graphics.Paint
import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * TextView扩展类
 */
@BindingAdapter("hasShowStrikeThrough")
fun setHasStrikeThrough(view: TextView, hasShowStrikeThrough: Boolean) {
    // Anti-aliasing is turned on even when the flag is false. False removes a flag set by an
    // earlier binding of the same view.
    view.paint.isAntiAlias = true
    if (hasShowStrikeThrough) {
        view.paint.flags = view.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        view.paint.flags = view.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

/**
 * 设置下划线
 * @param view      textView视图
 * @param hasUnderline  [Boolean] 是否添加下划线
 */
@BindingAdapter("hasUnderline")
fun setHasUnderline(view: TextView, hasUnderline: Boolean) {
    view.paint.isAntiAlias = true
    if (hasUnderline) {
        view.paint.flags = view.paint.flags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        view.paint.flags = view.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}

/**
 * This shares the "isSelected" attribute with the ImageView adapter; data binding picks one by the
 * view's type.
 */
@BindingAdapter("isSelected")
fun setIsSelected(view: TextView, isSelected: Boolean){
    view.isSelected = isSelected
}
