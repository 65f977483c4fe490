/*
 * A single shared constraint that pins an element to the parent's start, centres it vertically and
 * keeps its width at its content size.
 */
package com.ralmetix.syt.ui.excavator.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * 动作：标题固定在布局起点并垂直居中。
 */
object LabelStartConstraints : (ConstrainScope) -> Unit {
    /** 应用布局约束。 */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.centerVerticallyTo(constrainAs.parent)
        // With only a start link, wrapContent stops the element from stretching across the row.
        constrainAs.width = Dimension.wrapContent
    }
}
