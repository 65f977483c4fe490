/*
 * Configures a RecyclerView through extension functions. The layout helpers replace its layout
 * manager with a linear, grid or staggered-grid subclass whose scroll directions can be forced.
 * The divider helpers turn a dip or pixel size into pixels before attaching a list or grid item
 * decoration. Each layout call discards whatever manager was set before, while each divider call
 * adds another decoration on top of any existing ones. The divider helpers throw for any size unit
 * other than dip or px.
 */
package com.zenvotec.framework.utils.view

import android.graphics.Color
import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zenvotec.framework.ui.widget.divider.GridItemDividerDecoration
import com.zenvotec.framework.ui.widget.divider.ListItemDividerDecoration

/**
 * 说明：为RecyclerView应用线性布局管理器
 * */
fun RecyclerView.applyLinearLayoutManager(
    orientation: Int = RecyclerView.VERTICAL,
    verticalScrollable: Boolean? = null,
    horizontalScrollable: Boolean? = null,
    reverseLayout: Boolean = false,
) {
    val scrollOrentation = orientation
    this.layoutManager = object : LinearLayoutManager(this.context, scrollOrentation, reverseLayout) {
        // A null flag keeps the manager's default, which scrolls only along orientation; true or
        // false overrides it. For example, verticalScrollable = false with VERTICAL orientation
        // locks scrolling.
        override fun canScrollHorizontally() = horizontalScrollable ?: super.canScrollHorizontally()
        override fun canScrollVertically() = verticalScrollable ?: super.canScrollVertically()
    }
}

/**
 * 说明：为RecyclerView应用流式布局管理器
 * */
fun RecyclerView.applyGridLayoutManager(
    columnNum: Int,
    orientation: Int = RecyclerView.VERTICAL,
    verticalScrollable: Boolean? = null,
    horizontalScrollable: Boolean? = null,
    reverseLayout: Boolean = false
) {
    val scrollOrentation = orientation
    // Same scroll override as the linear helper; columnNum becomes the span count across the
    // orientation's cross axis.
    this.layoutManager = object : GridLayoutManager(this.context, columnNum, scrollOrentation, reverseLayout) {
        override fun canScrollHorizontally() = horizontalScrollable ?: super.canScrollHorizontally()
        override fun canScrollVertically() = verticalScrollable ?: super.canScrollVertically()
    }
}

/**
 * 说明：为RecyclerView应用交错流式布局管理器
 * */
fun RecyclerView.applyStaggeredGridLayoutManager(
    columnNum: Int,
    orientation: Int = RecyclerView.VERTICAL,
    verticalScrollable: Boolean? = null,
    horizontalScrollable: Boolean? = null
) {
    val scrollOrentation = orientation
    this.layoutManager = object : StaggeredGridLayoutManager(columnNum, scrollOrentation) {
        override fun canScrollHorizontally() = horizontalScrollable ?: super.canScrollHorizontally()
        override fun canScrollVertically() = verticalScrollable ?: super.canScrollVertically()
    }.apply {
        // GAP_HANDLING_NONE stops the manager from moving items to close gaps that appear between
        // columns.
        setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
    }
}

/**
 * 说明：为RecyclerView添加列表分隔线
 * */
@Throws(Exception::class)
fun RecyclerView.addLinearItemDivider(
    orientation: Int = RecyclerView.VERTICAL,
    dividerSize: Int,
    dividerSizeUnit: Int = TypedValue.COMPLEX_UNIT_DIP,
    dividerColor: Int = Color.TRANSPARENT
) {
    // Only dip and px are accepted; sp or any other TypedValue unit throws before any decoration
    // is added.
    if (dividerSizeUnit !in arrayOf(TypedValue.COMPLEX_UNIT_DIP, TypedValue.COMPLEX_UNIT_PX)) {
        throw Exception("分割线单位错误，取值应该为：TypedValue.COMPLEX_UNIT_DIP或TypedValue.COMPLEX_UNIT_PX")
    }
    val finalSize = run {
        // The converted float is truncated by toInt, so a result of 1.5 becomes 1 px.
        if (dividerSizeUnit == TypedValue.COMPLEX_UNIT_PX) dividerSize
        else context.convertDip2px(dividerSize.toFloat()).toInt()
    }
    addItemDecoration(
        ListItemDividerDecoration(
            orientation, finalSize, dividerColor
        )
    )
}

/**
 * 说明：为RecyclerView添加垂直列表分隔线
 * */
@Throws(Exception::class)
fun RecyclerView.addVerticalItemDivider(
    dividerSize: Int,
    dividerSizeUnit: Int = TypedValue.COMPLEX_UNIT_DIP,
    dividerColor: Int = Color.TRANSPARENT
) = addLinearItemDivider(RecyclerView.VERTICAL, dividerSize, dividerSizeUnit, dividerColor)

/**
 * 说明：为RecyclerView添加水平列表分隔线
 * */
@Throws(Exception::class)
fun RecyclerView.addHorizontalItemDivider(
    dividerSize: Int,
    dividerSizeUnit: Int = TypedValue.COMPLEX_UNIT_DIP,
    dividerColor: Int = Color.TRANSPARENT
) = addLinearItemDivider(RecyclerView.HORIZONTAL, dividerSize, dividerSizeUnit, dividerColor)

/**
 * 说明：为RecyclerView添加GridLayoutManager类型ItemDecoration
 * */
@Throws(Exception::class)
fun RecyclerView.addGridItemDivider(
    dividerSize: Int, dividerSizeUnit: Int = TypedValue.COMPLEX_UNIT_DIP,
    dividerType: GridItemDividerDecoration.SpaceType = GridItemDividerDecoration.SpaceType.ALL
): GridItemDividerDecoration {
    if (dividerSizeUnit !in arrayOf(TypedValue.COMPLEX_UNIT_DIP, TypedValue.COMPLEX_UNIT_PX)) {
        throw Exception("分割线单位错误，取值应该为：TypedValue.COMPLEX_UNIT_DIP或TypedValue.COMPLEX_UNIT_PX")
    }
    // Same unit rule as the list divider with the branches swapped: dip is converted and
    // truncated, px passes through unchanged.
    val finalSize=if (dividerSizeUnit==TypedValue.COMPLEX_UNIT_DIP) context.convertDip2px(
        dividerSize.toFloat()
    ).toInt() else dividerSize
    val gridItemDecoration = GridItemDividerDecoration(finalSize,dividerType)
    addItemDecoration(gridItemDecoration)
    // The decoration is returned so the caller can later pass it to removeItemDecoration.
    return gridItemDecoration
}

/**
 * 说明：为RecyclerView设置不支持change动画
 * */
fun RecyclerView.setNotSupportsChangeAnimations() {
    //设置change动画时间为0
    (itemAnimator)?.changeDuration = 0
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}
