/*
 * Constrains an input field to run from a label's end to the parent's end, centred vertically,
 * with its width stretched to fill the space between those two edges.
 */
package com.ralmetix.syt.ui.excavator.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 动作：输入框居中且尽量填满剩余空间。
 */
class InputFieldConstraints(
    private val labelView: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /** 应用布局约束。 */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(labelView.end)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.centerVerticallyTo(constrainAs.parent)
        // fillToConstraints sizes the width to the gap between the start and end links, so both
        // links above are needed for it to stretch.
        constrainAs.width = Dimension.fillToConstraints
    }
}
