/*
 * Centres an element vertically and aligns its end with the input field's end, pulled inward by
 * dp6 so it sits inside the field's trailing edge.
 */
package com.ralmetix.syt.ui.excavator.dialog

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 动作：尾部元素垂直居中，末端对齐输入框末端并留出间距。
 */
class TrailingLabelConstraints(
    private val inputView: ConstrainedLayoutReference,
    private val dp6: Dp
) : (ConstrainScope) -> Unit {
    /** 应用布局约束。 */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerVerticallyTo(constrainAs.parent)
        // No start link is set, so this end link alone fixes the horizontal position; the margin
        // places the element's end dp6 before the field's end.
        constrainAs.end.linkTo(inputView.end, margin = dp6)
    }
}
