/*
 * Places an element just after another reference, separated by the dp6 margin, centred vertically
 * in the parent and sized to its own content.
 */
package com.ralmetix.syt.ui.excavator.dialog

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 动作：标题跟随前一个元素垂直居中。
 */
class LabelAfterConstraints(
    private val labelView: ConstrainedLayoutReference,
    private val dp6: Dp
) : (ConstrainScope) -> Unit {
    /** 应用布局约束。 */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerVerticallyTo(constrainAs.parent)
        // The margin keeps a gap equal to the passed dp6 between the referenced element's end and
        // this element's start.
        constrainAs.start.linkTo(labelView.end, margin = dp6)
        // No end link is set, so wrapContent keeps the natural width instead of stretching.
        constrainAs.width = Dimension.wrapContent
    }
}
