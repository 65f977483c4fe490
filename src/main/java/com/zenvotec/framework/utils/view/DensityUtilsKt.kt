package com.zenvotec.framework.utils.view

import android.content.Context
import android.util.TypedValue

/**
 * dip转px
 */
fun Context.convertDip2px(dip: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, resources.displayMetrics)
