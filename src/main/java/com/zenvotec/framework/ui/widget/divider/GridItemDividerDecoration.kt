/*
 * Gives each grid item equal spacing around and between items by setting per-item offsets from its
 * column and the span count. The column and span count come from a GridLayoutManager or a
 * StaggeredGridLayoutManager. Any other layout manager is treated as a single column.
 */
package com.zenvotec.framework.ui.widget.divider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 网格列表的间距：条目之间与四周均留出 [dividerSize] 的间距，每列宽度保持一致
 *
 * @param dividerSize 间距尺寸（px）
 * @param spaceType 间距类型
 */
class GridItemDividerDecoration(
    private val dividerSize: Int,
    private val spaceType: SpaceType = SpaceType.ALL,
) : RecyclerView.ItemDecoration() {

    enum class SpaceType {
        /** 条目之间及四周 */
        ALL,
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            outRect.setEmpty()
            return
        }
        // The staggered branch casts the view's layout params, which that manager assigns to its
        // children. Span sizes are ignored, so an item spanning two columns is offset by its start
        // column alone.
        val (spanCount, column) = when (val manager = parent.layoutManager) {
            is GridLayoutManager -> manager.spanCount to
                    manager.spanSizeLookup.getSpanIndex(position, manager.spanCount)
            is StaggeredGridLayoutManager -> manager.spanCount to
                    (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
            else -> 1 to 0
        }
        // 每列分得相同的水平间距：左 = size - column * size / spanCount，右 = (column + 1) * size / spanCount
        outRect.left = dividerSize - column * dividerSize / spanCount
        // With size 30 and 3 columns, column 0 gets left 30 and right 10, column 1 gets 20 and 20,
        // and column 2 gets 10 and 30. Each column gives up 40 px, and neighbouring offsets add up
        // to 30, for example 10 + 20.
        outRect.right = (column + 1) * dividerSize / spanCount
        // 第一行顶部留间距，每个条目底部留间距
        outRect.top = if (position < spanCount) dividerSize else 0
        // Top spacing goes to positions below spanCount, which is the first row only when every
        // item spans one column. Every item gets bottom spacing, so rows end up dividerSize apart.
        outRect.bottom = dividerSize
    }
}
