/*
 * Data binding adapters. onSingleClick wraps the listener with setOnSingleClickListener, using a
 * span of 1200 unless clickTimeSpan is given. isVisible shows the view only for true; false and
 * null both give GONE.
 */
package com.zenvotec.framework.binding

import android.view.View
import androidx.databinding.BindingAdapter
import com.zenvotec.framework.utils.view.setOnSingleClickListener

@BindingAdapter("onSingleClick")
fun setSingleTapListener(view: View, onClickListener: View.OnClickListener?) {
    // A null listener sets nothing and leaves any earlier listener in place.
    onClickListener?.let { view.setOnSingleClickListener(it, 1200L) }
}

@BindingAdapter(value = ["onSingleClick", "clickTimeSpan"])
fun setSingleTapListener(view: View, onClickListener: View.OnClickListener?, timeSpan: Long = 1200L) {
    onClickListener?.let { view.setOnSingleClickListener(it, timeSpan) }
}

@BindingAdapter("isVisible")
fun setIsVisible(view: View, isVisible: Boolean?) {
    view.visibility = if (isVisible != true) View.GONE else View.VISIBLE
}
