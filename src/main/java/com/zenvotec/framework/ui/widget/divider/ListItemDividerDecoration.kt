/*
 * Reserves a gap after every list item except the last and paints that gap with a solid colour.
 * getItemOffsets sizes the gap, and onDraw paints the same gaps. onDraw fills the rectangle just
 * past each laid-out child: below it in a vertical list, right of it in a horizontal one. Both
 * methods skip the same positions, so the paint never lands outside a reserved gap.
 */
package com.zenvotec.framework.ui.widget.divider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 线性列表的分隔线：在相邻条目之间留出 [dividerSize] 的间距，并以 [dividerColor] 绘制
 *
 * @param orientation 列表方向（RecyclerView.VERTICAL / RecyclerView.HORIZONTAL）
 * @param dividerSize 分隔线尺寸（px）
 * @param dividerColor 分隔线颜色
 */
class ListItemDividerDecoration(
    private val orientation: Int,
    private val dividerSize: Int,
    private val dividerColor: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * The colour is set once here, so paint.alpha comes from dividerColor's alpha byte; a fully
     * transparent colour makes onDraw return early.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dividerColor
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // NO_POSITION comes back for a view with no adapter position, such as one being removed;
        // it gets no gap.
        val position = parent.getChildAdapterPosition(view)
        // state.itemCount is the count of the current layout pass. Example: with 5 items,
        // positions 0..3 get a gap and position 4 gets none.
        val itemCount = state.itemCount
        // 最后一个条目之后不留分隔
        if (position == RecyclerView.NO_POSITION || position >= itemCount - 1) {
            // The Rect may still hold values from an earlier item, so it has to be cleared
            // explicitly.
            outRect.setEmpty()
            return
        }
        // Any orientation value other than VERTICAL is treated as horizontal.
        if (orientation == RecyclerView.VERTICAL) {
            // Only the bottom edge grows, so the gap sits between this item and the next one.
            outRect.set(0, 0, 0, dividerSize)
        } else {
            outRect.set(0, 0, dividerSize, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // There is nothing visible to draw when the size is zero or negative or the colour is
        // fully transparent.
        if (dividerSize <= 0 || paint.alpha == 0) return
        val itemCount = state.itemCount
        // Only attached children are visited, so the cost follows the number of visible items, not
        // the adapter size.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // This uses the same skip rule as getItemOffsets, so the last item and detached views
            // get no painted divider.
            if (position == RecyclerView.NO_POSITION || position >= itemCount - 1) continue
            // The cast assumes RecyclerView's own LayoutParams, which every child of a
            // RecyclerView has.
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == RecyclerView.VERTICAL) {
                // Adding the margin places the bar just past the child's margin box. Adding
                // translationY makes the bar follow an item while it animates.
                val top = child.bottom + params.bottomMargin + child.translationY
                // The bar spans the parent's padded width, not the child's width.
                canvas.drawRect(
                    parent.paddingLeft.toFloat(), top,
                    (parent.width - parent.paddingRight).toFloat(), top + dividerSize, paint
                )
            } else {
                // This mirrors the vertical case along x: it starts past the right margin and
                // follows translationX.
                val left = child.right + params.rightMargin + child.translationX
                canvas.drawRect(
                    left, parent.paddingTop.toFloat(),
                    left + dividerSize, (parent.height - parent.paddingBottom).toFloat(), paint
                )
            }
        }
    }
}
